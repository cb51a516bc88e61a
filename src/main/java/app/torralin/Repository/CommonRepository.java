/*
 * Wraps CommonService's lookup endpoints: countries, the caption, shipping types and states. Each
 * method passes its request and a getter that picks the wanted part out of the response to the
 * inherited call. The shipping and state lookups take a country code, presumably one taken from a
 * Country in the list this class returns.
 */
package app.torralin.Repository;

import app.torralin.Manager.HTTP.CommonService;
import app.torralin.Model.Caption;
import app.torralin.Model.CaptionResponse;
import app.torralin.Model.Country;
import app.torralin.Model.CountryResponse;
import app.torralin.Model.SheepingType;
import app.torralin.Model.SheepingTypeListResponse;
import app.torralin.Model.State;
import app.torralin.Model.StateResponse;

import java.util.List;

public class CommonRepository extends BaseRepository {

    private final CommonService service = service(CommonService.class);

    public void getCountryList(IHttpCallback<List<Country>> callback) {
        call(service.getCountryList(), CountryResponse::getCountries, callback);
    }

    public void getCaption(IHttpCallback<Caption> callback) {
        call(service.getCaption(), CaptionResponse::getCaption, callback);
    }

    /**
     * The country code is passed through untouched; the server alone decides which shipping types
     * match it.
     */
    public void getShippingTypeByCountryCode(String countryCode, IHttpCallback<List<SheepingType>> callback) {
        call(service.getShippingTypeByCountryCode(countryCode), SheepingTypeListResponse::getSheepingTypes, callback);
    }

    public void getStateListByCountry(String countryCode, IHttpCallback<List<State>> callback) {
        // The callback gets only the state list picked out of StateResponse by getStates.
        call(service.getStateListByCountry(countryCode), StateResponse::getStates, callback);
    }
}
