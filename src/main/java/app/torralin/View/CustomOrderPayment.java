/*
 * Shows the payment breakdown of one order: a subtotal summed from its line items, optional
 * sections listing taxes, shipping, fees, coupons and refunds, and the order total. Every
 * constructor inflates the layout and caches its views through init, so setOrderItem can be called
 * at any point after construction. setOrderItem first hides all five sections and then reveals
 * only those whose list is non-null and non-empty. Amounts arrive as strings. They are parsed as
 * doubles and truncated to whole numbers before they are formatted with a baht sign.
 */
package app.torralin.View;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.torralin.Helper.Util;
import app.torralin.Model.OrderCoupon;
import app.torralin.Model.OrderFee;
import app.torralin.Model.OrderItemList;
import app.torralin.Model.OrderRefound;
import app.torralin.Model.OrderShiping;
import app.torralin.Model.OrderTax;
import app.torralin.Model.UserOrder;
import app.torralin.R;

public class CustomOrderPayment extends BaseCustomViewGroup {

    private UserOrder order;
    private View layoutTaxList;
    private View layoutShippingList;
    private View layoutFeeList;
    private View layoutCouponList;
    private View layoutRefundsList;
    private TextView tvTaxList;
    private TextView tvShippingList;
    private TextView tvFeeList;
    private TextView tvCouponList;
    private TextView tvRefundsList;
    private TextView tvValue;
    private TextView tvTotal;

    public CustomOrderPayment(Context context) {
        super(context);
        init();
    }

    public CustomOrderPayment(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomOrderPayment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public CustomOrderPayment(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflates layout_order_payment into this view group and caches the section containers and
     * text views. setOrderItem calls methods on every cached view, so the layout must contain each
     * id looked up here.
     */
    private void init() {
        inflate(getContext(), R.layout.layout_order_payment, this);

        layoutTaxList = findViewById(R.id.layout_tax_list);
        layoutShippingList = findViewById(R.id.layout_shipping_list);
        layoutFeeList = findViewById(R.id.layout_fee_list);
        layoutCouponList = findViewById(R.id.layout_coupon_list);
        layoutRefundsList = findViewById(R.id.layout_refunds_list);

        tvTaxList = findViewById(R.id.tv_tax_list);
        tvShippingList = findViewById(R.id.tv_shipping_list);
        tvFeeList = findViewById(R.id.tv_fee_list);
        tvCouponList = findViewById(R.id.tv_coupon_list);
        tvRefundsList = findViewById(R.id.tv_refunds_list);
        tvValue = findViewById(R.id.tv_value);
        tvTotal = findViewById(R.id.tv_total);
    }

    /**
     * Stores the order and rebuilds all text from it. The order and its item list must be
     * non-null, and each amount string must parse as a number, or Double.parseDouble throws
     * NumberFormatException.
     */
    public void setOrderItem(UserOrder item) {
        this.order = item;

        // Resets every optional section to hidden so that a section from an earlier order does not
        // stay visible when the new order has no entries of that kind.
        layoutTaxList.setVisibility(GONE);
        layoutShippingList.setVisibility(GONE);
        layoutFeeList.setVisibility(GONE);
        layoutCouponList.setVisibility(GONE);
        layoutRefundsList.setVisibility(GONE);

        // Each line total is truncated to int before it is added, so fractions are dropped per
        // item. For example, totals "10.75" and "20.50" give 10 + 20 = 30, not 31.
        int total = 0;
        for (OrderItemList product : order.getItemList()) {
            total += (int) Double.parseDouble(product.getTotal());
        }
        tvValue.setText(Util.getNumberFormat(total) + "฿");

        // Each section builds one line per entry: a label, a space, the whole amount and a baht
        // sign. Lines are joined with newlines and there is no trailing newline, so two taxes give
        // "A 70฿\nB 10฿".
        if (order.getTaxList() != null && order.getTaxList().size() > 0) {
            layoutTaxList.setVisibility(VISIBLE);
            tvTaxList.setText("");
            String tax = "";
            for (int i = 0; i < order.getTaxList().size(); i++) {
                OrderTax orderTax = order.getTaxList().get(i);
                tax += orderTax.getLabel()
                        + " " + Util.getNumberFormat((int) Double.parseDouble(orderTax.getTaxTotal())) + "฿";
                if (i != order.getTaxList().size() - 1) {
                    tax += "\n";
                }
            }
            tvTaxList.setText(tax);
        }

        if (order.getShippingList() != null && order.getShippingList().size() > 0) {
            layoutShippingList.setVisibility(VISIBLE);
            tvShippingList.setText("");
            String shipping = "";
            for (int i = 0; i < order.getShippingList().size(); i++) {
                OrderShiping orderShiping = order.getShippingList().get(i);
                shipping += orderShiping.getMethodTitle()
                        + " " + Util.getNumberFormat((int) Double.parseDouble(orderShiping.getTotal())) + "฿";
                if (i != order.getShippingList().size() - 1) {
                    shipping += "\n";
                }
            }
            tvShippingList.setText(shipping);
        }

        if (order.getFeeList() != null && order.getFeeList().size() > 0) {
            layoutFeeList.setVisibility(VISIBLE);
            tvFeeList.setText("");
            String fee = "";
            for (int i = 0; i < order.getFeeList().size(); i++) {
                OrderFee orderFee = order.getFeeList().get(i);
                fee += orderFee.getName()
                        + " " + Util.getNumberFormat((int) Double.parseDouble(orderFee.getTotal())) + "฿";
                if (i != order.getFeeList().size() - 1) {
                    fee += "\n";
                }
            }
            tvFeeList.setText(fee);
        }

        // Coupon lines use the coupon code and its discount amount. The discount is shown exactly
        // as parsed, with no minus sign added.
        if (order.getCouponList() != null && order.getCouponList().size() > 0) {
            layoutCouponList.setVisibility(VISIBLE);
            tvCouponList.setText("");
            String coupon = "";
            for (int i = 0; i < order.getCouponList().size(); i++) {
                OrderCoupon orderCoupon = order.getCouponList().get(i);
                coupon += orderCoupon.getCode()
                        + " " + Util.getNumberFormat((int) Double.parseDouble(orderCoupon.getDiscount())) + "฿";
                if (i != order.getCouponList().size() - 1) {
                    coupon += "\n";
                }
            }
            tvCouponList.setText(coupon);
        }

        // Refund lines use the refund reason as their label. A missing or empty list leaves this
        // section hidden from the reset above.
        if (order.getRefundsList() != null && order.getRefundsList().size() > 0) {
            layoutRefundsList.setVisibility(VISIBLE);
            tvRefundsList.setText("");
            String refound = "";
            for (int i = 0; i < order.getRefundsList().size(); i++) {
                OrderRefound orderRefound = order.getRefundsList().get(i);
                refound += orderRefound.getReason()
                        + " " + Util.getNumberFormat((int) Double.parseDouble(orderRefound.getTotal())) + "฿";
                if (i != order.getRefundsList().size() - 1) {
                    refound += "\n";
                }
            }
            tvRefundsList.setText(refound);
        }
        // The total is taken from the order's own total field and is not computed from the
        // subtotal and sections above. It is also truncated to a whole number, so "1500.99" shows
        // as 1500.
        tvTotal.setText(Util.getNumberFormat((int) Double.parseDouble(order.getTotal())) + "฿");
    }
}
