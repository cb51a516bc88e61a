/*
 * Checks that models survive being wrapped with Parceler, written into a real android.os.Parcel,
 * read back and unwrapped. This is the path they take when carried in intent extras. Each test
 * builds a model by hand, sends it through roundTrip and compares fields through the getters.
 * Where one instance appears in two places, assertSame checks that it returns as a single shared
 * object, not two copies. The tests run under a plain Application, so no app-level startup code
 * runs.
 */
package app.torralin.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Models go through intents as Parcels.wrap / Parcels.unwrap: every field must survive a real
 * Parcel, and an instance referenced twice must come back as one object.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelRoundTripTest {

    static <T> T roundTrip(T value) {
        // wrap produces a generated Parcelable wrapper around the model, which is what gets
        // written.
        Parcelable wrapped = Parcels.wrap(value);
        Parcel parcel = Parcel.obtain();
        // writeParcelable stores the wrapper's class name ahead of its contents, so reading can
        // find the class again.
        parcel.writeParcelable(wrapped, 0);
        // Rewinds to the start. Without it the read would begin past the written data.
        parcel.setDataPosition(0);
        // The loader must see the wrapper classes, and the test's own loader does.
        Parcelable read = parcel.readParcelable(ParcelRoundTripTest.class.getClassLoader());
        // Recycled only after the read, since the read objects are already built from its
        // contents.
        parcel.recycle();
        return Parcels.unwrap(read);
    }

    @Test
    public void cartItemKeepsFieldsAndSharedImage() {
        ProductImage image = new ProductImage();
        image.id = 7;
        image.src = "http://127.0.0.1/img/7.png";
        CartItem item = new CartItem();
        item.itemID = "12";
        item.productID = 3;
        item.quantity = 2;
        item.price = "250";
        item.productName = "ชาเขียว";
        // The same image object twice, so the parcel must keep the reference rather than write it
        // twice.
        item.productImages = new ArrayList<>(Arrays.asList(image, image));

        CartItem back = roundTrip(item);

        assertEquals("12", back.getItemID());
        assertEquals(3, back.getProductID());
        assertEquals(2, back.getQuantity());
        // The price travels as the string "250", and getPriceNumber turns it into the int 250.
        assertEquals(250, back.getPriceNumber());
        assertEquals("ชาเขียว", back.getProductName());
        // A field never set must come back null, not as an empty string.
        assertNull(back.getProductDescription());
        assertEquals(2, back.getProductImages().size());
        assertEquals("http://127.0.0.1/img/7.png", back.getProductImages().get(0).src);
        // Identity, not equality: both positions must hold the one restored object.
        assertSame(back.getProductImages().get(0), back.getProductImages().get(1));
    }

    @Test
    public void userOrderKeepsNestedListsAndSharedAddress() {
        UserAddress address = new UserAddress();
        address.setFirstName("สมชาย");
        address.setCountry("TH");
        address.state_name = "กรุงเทพมหานคร";
        OrderItemList line = new OrderItemList();
        line.id = 5;
        line.setProductId(3);
        line.setName("ชาเขียว");
        line.setQuantity(2);
        line.setPrice(250);
        line.setTotal("500");
        OrderFee fee = new OrderFee();
        fee.id = 8;
        fee.setName("ค่าห่อ");
        fee.setTotal("20");
        OrderCoupon coupon = new OrderCoupon();
        coupon.code = "NEW10";
        coupon.discount = "10";
        OrderRefound refund = new OrderRefound();
        refund.reason = "ของเสีย";
        refund.total = "250";
        OrderShiping shipping = new OrderShiping();
        shipping.method_title = "EMS";
        shipping.total = "50";
        UserOrder order = new UserOrder();
        order.id = 41;
        order.status = "on-hold";
        order.total = "560";
        // A fixed millisecond value, so equality checks that the exact instant survives.
        order.date_created = new Date(1700000000000L);
        order.billing = address;
        // Billing and shipping point to one object, which the final assertSame checks is kept
        // shared.
        order.shipping = address;
        order.item_list = new ArrayList<>(Arrays.asList(line));
        order.fee_list = new ArrayList<>(Arrays.asList(fee));
        order.coupon_list = new ArrayList<>(Arrays.asList(coupon));
        order.refunds_list = new ArrayList<>(Arrays.asList(refund));
        order.shipping_list = new ArrayList<>(Arrays.asList(shipping));

        UserOrder back = roundTrip(order);

        assertEquals(41, back.getId());
        assertEquals("on-hold", back.getStatus());
        assertEquals("560", back.getTotal());
        assertEquals(new Date(1700000000000L), back.getDateCreated());
        // Unset list and flag fields come back null and false.
        assertNull(back.getTaxList());
        assertFalse(back.isPricesIncludeTax());
        OrderItemList lineBack = back.getItemList().get(0);
        assertEquals(5, lineBack.getId());
        assertEquals(3, lineBack.getProductId());
        assertEquals("ชาเขียว", lineBack.getName());
        assertEquals(2, lineBack.getQuantity());
        assertEquals(250, lineBack.getPrice());
        assertEquals("500", lineBack.getTotal());
        assertEquals(8, back.getFeeList().get(0).id);
        assertEquals("ค่าห่อ", back.getFeeList().get(0).getName());
        assertEquals("20", back.getFeeList().get(0).getTotal());
        assertEquals("NEW10", back.getCouponList().get(0).getCode());
        assertEquals("10", back.getCouponList().get(0).getDiscount());
        assertEquals("ของเสีย", back.getRefundsList().get(0).getReason());
        assertEquals("250", back.getRefundsList().get(0).getTotal());
        assertEquals("EMS", back.getShippingList().get(0).getMethodTitle());
        assertEquals("50", back.getShippingList().get(0).getTotal());
        assertEquals("สมชาย", back.getBilling().getFirstName());
        assertEquals("TH", back.getBilling().getCountry());
        assertEquals("กรุงเทพมหานคร", back.getBilling().getStateName());
        // Shared across two fields rather than two list positions, so both forms of sharing are
        // covered.
        assertSame(back.getBilling(), back.getShipping());
    }

    @Test
    public void productKeepsCategoriesImagesAndDimensions() {
        Category category = new Category();
        category.id = 2;
        category.setName("สมุนไพร");
        category.image = "http://127.0.0.1/img/c2.png";
        ProductImage image = new ProductImage();
        image.id = 9;
        image.src = "http://127.0.0.1/img/9.png";
        Dimension dimension = new Dimension();
        dimension.length = "10";
        dimension.width = "5";
        dimension.height = "2";
        Product product = new Product();
        product.id = 3;
        product.name = "ชาเขียว";
        product.price = "250";
        product.in_stock = true;
        // One category listed twice, the list form of a shared reference.
        product.categories = new ArrayList<>(Arrays.asList(category, category));
        product.images = new ArrayList<>(Arrays.asList(image));
        product.dimensions = dimension;

        Product back = roundTrip(product);

        assertEquals(3, back.getId());
        assertEquals("ชาเขียว", back.getName());
        // The string price "250" must still parse to 250 after the round trip.
        assertEquals(250, back.getPriceNumber());
        assertTrue(back.isIn_stock());
        assertEquals(2, back.getCategories().size());
        assertEquals(2, back.getCategories().get(0).getId());
        assertEquals("สมุนไพร", back.getCategories().get(0).getName());
        assertEquals("http://127.0.0.1/img/c2.png", back.getCategories().get(0).getImage());
        // Both entries must be the same restored Category instance.
        assertSame(back.getCategories().get(0), back.getCategories().get(1));
        assertEquals("http://127.0.0.1/img/9.png", back.getImages().get(0).getSrc());
        assertEquals("10", back.getDimensions().length);
        assertEquals("5", back.getDimensions().width);
        assertEquals("2", back.getDimensions().height);
    }
}
