/*
 * Shows an order's payment summary and addresses, lets the user pick one image as proof of
 * transfer, and uploads it for the order after a confirmation dialog. Totals are computed from the
 * order's items plus its shipping total. After a successful upload, isSuccess turns the confirm
 * button into a close button and makes back return RESULT_OK, which UserOrderDetailActivity, its
 * launcher with code 1012, passes on before finishing.
 */
package app.torralin.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import app.torralin.CustomImagePicker.CustomImagePicker;
import app.torralin.Helper.Util;
import app.torralin.Model.OrderItemList;
import app.torralin.Model.UserOrder;
import app.torralin.R;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.OrderRepository;
import app.torralin.databinding.ActivityTransferBinding;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.util.List;

import org.parceler.Parcels;

public class TransferActivity extends BaseActivity {

    private ActivityTransferBinding binding;

    /**
     * Unwrapped from the "Item" extra; everything shown on this screen is derived from it.
     */
    private UserOrder orderItem;

    /**
     * Set only by success(); onBackPressed reports RESULT_OK when it is true.
     */
    private boolean isSuccess = false;

    /**
     * Null until the picker returns an image; updatePayment shows a toast instead of uploading
     * while it is null.
     */
    private Image selectedImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_transfer);
        orderItem = Parcels.unwrap(getIntent().getParcelableExtra("Item"));

        init();
    }

    private void init(){
        setupWithToobar(binding.toolbar);
        getSupportActionBar().setTitle(R.string.cart_order_detail);

        // Item subtotal as an int sum of quantity times price, e.g. 2 × 150 plus 1 × 80 gives 380.
        int value = 0;
        for (OrderItemList item : orderItem.getItemList()){
            value += item.getQuantity() * item.getPrice();
        }

        // The shipping total arrives as a decimal string; parsing to double and casting to int
        // truncates, so "45.90" becomes 45 and the total shown is 380 + 45 = 425.
        int shippingValue = (int)Double.parseDouble(orderItem.getshippingTotal());
        binding.tvValue.setText(Util.getNumberFormat(value));
        binding.tvShipingValue.setText(Util.getNumberFormat(shippingValue));
        binding.tvTotal.setText(Util.getNumberFormat(value + shippingValue));

        String addr = "";
        // The company line is added only when non-empty and ends with a newline, and address2 only
        // when non-null. The rest is space-joined in a fixed order: address1, address2, city,
        // state, country label and name, postcode.
        if(orderItem.getShipping().getCompany().length() > 0) addr += orderItem.getShipping().getCompany() + "\n";
        addr += orderItem.getShipping().getAddress1();
        if(orderItem.getShipping().getAddress2() != null)addr += " " + orderItem.getShipping().getAddress2();
        addr += " " + orderItem.getShipping().getCity();
        addr += " " + orderItem.getShipping().getStateName();
        addr += " " + getString(R.string.cart_country) + " " + orderItem.getShipping().getCountryName();
        addr += " " + orderItem.getShipping().getPostcode();
        binding.tvShippingAddress.setText(addr);

        String billing = "";
        // Built exactly like the shipping address above.
        if(orderItem.getBilling().getCompany() .length() > 0)billing += orderItem.getBilling().getCompany() + "\n";
        billing += orderItem.getBilling().getAddress1();
        if(orderItem.getBilling().getAddress2() != null) billing += " " + orderItem.getBilling().getAddress2();
        billing += " " + orderItem.getBilling().getCity();
        billing += " " + orderItem.getBilling().getStateName();
        billing += " " + getString(R.string.cart_country) + " " + orderItem.getBilling().getCountryName();
        billing += " " + orderItem.getBilling().getPostcode();
        binding.tvBillingAddress.setText(billing);

        binding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Configured for one image that returns after the first pick; request code 1013
                // matches onActivityResult.
                CustomImagePicker.create(TransferActivity.this)
                        .returnAfterFirst(true)
                        .folderMode(true)
                        .folderTitle("Photo") // the title of the folder
                        .showCamera(true) // show camera or not
                        .single()
                        .start(1013);
            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePayment();
            }
        });
    }

    private void updatePayment(){
        if(selectedImage == null){
            Util.showToast(binding.mainContent, "กรุณาเลือกรูป");
        } else {
            Util.showConfirm(this, getString(R.string.order_comfirm_send_pay_in), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    OrderRepository repository = new OrderRepository();
                    File file = new File(selectedImage.getPath());
                    // The progress dialog is hidden again in both upload callbacks.
                    showProgressDialog();
                    repository.updatePayment(orderItem.getId(), file, new IHttpCallback<Void>() {
                        @Override
                        public void onSuccess(Void response) {
                            hideProgressDialog();
                            success();
                        }

                        @Override
                        public void onError(String message) {
                            hideProgressDialog();
                            Util.showToast(binding.mainContent, message);
                        }
                    });
                }
            }, null);
        }
    }

    private void success(){
        isSuccess = true;
        binding.btnConfirm.setText(getString(R.string.complete));
        // Replacing the listener stops a second tap from uploading again; the button now leaves
        // through onBackPressed, which reports success.
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // After success the up indicator shows a home icon.
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_home_white_24dp));

    }

    private void setImage(Image image){
        selectedImage = image;
        Util.loadImage(this,selectedImage.getPath(),binding.imPayment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<Image> images;
            switch (requestCode){
                case 1013 :
                    images = CustomImagePicker.getImages(data);
                    // Only the first image is used, matching the picker's single mode.
                    setImage(images.get(0));
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set only after a successful upload; otherwise the caller gets Android's
        // default RESULT_CANCELED.
        if(isSuccess) setResult(RESULT_OK);
        finish();
    }
}
