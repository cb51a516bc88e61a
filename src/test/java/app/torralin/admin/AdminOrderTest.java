package app.torralin.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.torralin.Activity.AddFeeActivity;
import app.torralin.Activity.AddShippingCodeActivity;
import app.torralin.Activity.AdminAddProductActivity;
import app.torralin.Activity.AdminOrderDetailActivity;
import app.torralin.Activity.EditOrderActivity;
import app.torralin.AppTestBase;
import app.torralin.Fragment.OrderFeeFragment;
import app.torralin.Fragment.OrderProductFragment;
import app.torralin.MainActivity;
import app.torralin.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 17: the admin's order list, an order's detail with its actions, and the order editor. */
public class AdminOrderTest extends AppTestBase {

    @Test
    public void adminFindsEditsAndShipsAnOrder() {
        MainActivity main = Admin.open(R.id.menu_manage_order);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitFor("orders", () -> Admin.rows(list).contains("1001"));
        Admin.textSearch(main, "1002");
        waitFor("search result", () -> !Admin.rows(list).contains("1001"));
        assertTrue(Admin.rows(list).contains("รอชำระเงิน"));

        Admin.tapRow(list, "1002");
        AdminOrderDetailActivity detail = next(main, AdminOrderDetailActivity.class);
        assertTrue(screenText(detail.findViewById(R.id.main_content)).contains("477฿"));
        tap(detail.findViewById(R.id.btn_confirm));
        Admin.choose("แก้ไขคำสั่งซื้อ");
        EditOrderActivity edit = next(detail, EditOrderActivity.class);
        Admin.lay(edit);
        View products = tab(edit, OrderProductFragment.class);
        RecyclerView lines = products.findViewById(R.id.recycler_view);
        Admin.tapIn(lines, "สบู่ขมิ้น", R.id.btn_plus);
        tap(products.findViewById(R.id.btn_add));
        AdminAddProductActivity add = next(edit, AdminAddProductActivity.class);
        RecyclerView catalogue = add.findViewById(R.id.recycler_view);
        waitFor("products", () -> Admin.rows(catalogue).contains("ขิงผง"));
        Admin.tapIn(catalogue, "ขิงผง", R.id.bt_add_to_cart);
        Admin.back(edit, add);
        assertTrue(Admin.rows(lines).contains("ขิงผง"));
        type(products.findViewById(R.id.et_shipping_cost), "60");

        ((TabLayout) edit.findViewById(R.id.tabs)).getTabAt(1).select();
        Admin.lay(edit);
        View fees = tab(edit, OrderFeeFragment.class);
        tap(fees.findViewById(R.id.btn_add));
        AddFeeActivity fee = next(edit, AddFeeActivity.class);
        type(fee.findViewById(R.id.et_name), "ค่าส่งด่วน");
        type(fee.findViewById(R.id.et_total), "40");
        tap(fee.findViewById(R.id.btn_confirm));
        Admin.confirm();
        Admin.back(edit, fee);
        assertTrue(Admin.rows(fees.findViewById(R.id.recycler_view)).contains("ค่าส่งด่วน"));
        tap(fees.findViewById(R.id.btn_confirm));
        Admin.confirm();
        waitFor("saved", () -> "สำเร็จ".equals(ShadowToast.getTextOfLatestToast()));
        edit.onBackPressed();
        Admin.back(detail, edit);
        // 59 x 4 + 220 + 80 in products, 60 shipping, 30 + 40 in fees.
        waitFor("edited order", () -> screenText(detail.findViewById(R.id.main_content)).contains("666฿"));
        assertTrue(screenText(detail.findViewById(R.id.layout_product_list)).contains("ขิงผง"));

        tap(detail.findViewById(R.id.btn_confirm));
        Admin.choose("เปลี่ยนสถานะ");
        Admin.choose("กำลังจัดส่ง");
        waitFor("new status", () -> "กำลังจัดส่ง".equals(text(detail, R.id.tv_status)));
        tap(detail.findViewById(R.id.btn_confirm));
        Admin.choose("ใส่เลขพัสดุ");
        AddShippingCodeActivity code = next(detail, AddShippingCodeActivity.class);
        type(code.findViewById(R.id.et_code), "EF987654321TH");
        tap(code.findViewById(R.id.btn_search));
        Admin.confirm();
        waitFor("code sent", code::isFinishing);
        Admin.back(detail, code);
        waitFor("tracking code", () -> "EF987654321TH".equals(text(detail, R.id.tv_shipping_no)));

        detail.onBackPressed();
        Admin.back(main, detail);
        waitFor("list reloaded", () -> Admin.rows(list).contains("1001"));
        assertTrue(Admin.rows(list).contains("EF987654321TH"));
    }

    static View tab(EditOrderActivity edit, Class<? extends Fragment> type) {
        for (Fragment fragment : edit.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab of " + type.getSimpleName());
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
