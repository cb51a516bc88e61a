/*
 * Declares lookup endpoints for reference data: countries, captions, shipping types and states,
 * the last two keyed by a country code form field. Each returns a cold Flowable that resends its
 * request on every subscription.
 */
package app.torralin.Manager.HTTP;

import app.torralin.Model.CaptionResponse;
import app.torralin.Model.CountryResponse;
import app.torralin.Model.SheepingTypeListResponse;
import app.torralin.Model.StateResponse;

import io.reactivex.Flowable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CommonService {
    @GET("common/getCountryList")
    Flowable<Response<CountryResponse>> getCountryList();

    @GET("common/getCaption")
    Flowable<Response<CaptionResponse>> getCaption();

    /**
     * Sits under the shipping path, not common; a null country code drops the field, since
     * Retrofit skips null form values.
     */
    @FormUrlEncoded
    @POST("shipping/getShippingTypeByCountryCode")
    Flowable<Response<SheepingTypeListResponse>> getShippingTypeByCountryCode(
            @Field("country_code") String countryCode
    );

    /**
     * The country code is the only field; the response type carries the state list.
     */
    @FormUrlEncoded
    @POST("common/getStateListByCountry")
    Flowable<Response<StateResponse>> getStateListByCountry(
            @Field("country_code") String countryCode
    );
}
