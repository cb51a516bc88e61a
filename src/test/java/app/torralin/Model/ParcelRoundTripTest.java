package app.torralin.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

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

/**
 * Models go through intents as Parcels.wrap / Parcels.unwrap: every field must survive a real
 * Parcel, and an instance referenced twice must come back as one object.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelRoundTripTest {

    @SuppressWarnings("unchecked")
    static <T> T roundTrip(T value) {
        Parcelable wrapped = Parcels.wrap(value);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(wrapped, 0);
        parcel.setDataPosition(0);
        Parcelable read = parcel.readParcelable(ParcelRoundTripTest.class.getClassLoader());
        parcel.recycle();
        return (T) Parcels.unwrap(read);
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
        item.productImages = new ArrayList<>(Arrays.asList(image, image));

        CartItem back = roundTrip(item);

        assertEquals("12", back.getItemID());
        assertEquals(3, back.getProductID());
        assertEquals(2, back.getQuantity());
        assertEquals(250, back.getPriceNumber());
        assertEquals("ชาเขียว", back.getProductName());
        assertNull(back.getProductDescription());
        assertEquals(2, back.getProductImages().size());
        assertEquals("http://127.0.0.1/img/7.png", back.getProductImages().get(0).src);
        assertSame(back.getProductImages().get(0), back.getProductImages().get(1));
    }
}
