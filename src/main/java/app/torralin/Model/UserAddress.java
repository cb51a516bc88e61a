/*
 * Holds one postal and contact address, read and written by Gson under the snake_case JSON keys of
 * its fields. Getters and setters use camelCase names over those fields. state_name and
 * country_name have getters but no setters, so an address built in the app leaves them null.
 * UserProfile extends this class, and both Parcelable wrappers copy these fields one by one.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A billing or shipping address. state and country are codes; the server adds their names
 * (state_name, country_name) to the addresses it sends back.
 */
@Parcel
public class UserAddress {

    @SerializedName("first_name")
    String first_name;

    @SerializedName("last_name")
    String last_name;

    @SerializedName("company")
    String company;

    @SerializedName("address_1")
    String address_1;

    @SerializedName("address_2")
    String address_2;

    @SerializedName("city")
    String city;

    /**
     * A code, as the class comment says; set it with setState, and the matching label comes only
     * from state_name.
     */
    @SerializedName("state")
    String state;

    /**
     * Only Gson or the Parcelable wrappers fill this field, since there is no setter.
     */
    @SerializedName("state_name")
    String state_name;

    @SerializedName("postcode")
    String postcode;

    /**
     * A code; its label lives in country_name, which, like state_name, has no setter.
     */
    @SerializedName("country")
    String country;

    /**
     * Stays null on an address the app builds. Gson leaves null fields out of JSON by default, so
     * such an address carries no country_name when serialized.
     */
    @SerializedName("country_name")
    String country_name;

    @SerializedName("email")
    String email;

    @SerializedName("phone")
    String phone;

    public String getFirstName() {
        return first_name;
    }

    public void setFirstName(String first_name) {
        this.first_name = first_name;
    }

    public String getLastName() {
        return last_name;
    }

    public void setLastName(String last_name) {
        this.last_name = last_name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddress1() {
        return address_1;
    }

    public void setAddress1(String address_1) {
        this.address_1 = address_1;
    }

    public String getAddress2() {
        return address_2;
    }

    public void setAddress2(String address_2) {
        this.address_2 = address_2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * The setter comes before its getter here, unlike the other pairs; only the order differs.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public String getStateName() {
        return state_name;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryName() {
        return country_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
