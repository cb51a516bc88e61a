/*
 * Callbacks a host implements to receive a submitted address, country or state search results,
 * load completion, or an error message.
 */
package app.torralin.Fragment;

import app.torralin.Model.Country;
import app.torralin.Model.State;
import app.torralin.Model.UserAddress;

import java.util.List;

public interface ISearchFragmentListener {
    void onSubmitAddress(UserAddress userAddress);
    void onSearchCountry(List<Country> countries);
    void onSearchState(Country country, List<State> states);
    void onLoadSuccess();
    void onError(String message);
}
