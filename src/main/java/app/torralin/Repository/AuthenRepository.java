/*
 * Signs the user in and out through AuthenService, using BaseRepository's shared client, so the
 * stored token is attached and results reach the callback on the main thread.
 */
package app.torralin.Repository;

import app.torralin.Manager.HTTP.AuthenService;
import app.torralin.Model.BaseHttpResponse;
import app.torralin.Model.LoginData;
import app.torralin.Model.LoginDataResponse;

public class AuthenRepository extends BaseRepository {

    /**
     * Built when the repository is constructed, so an app context must already be available.
     */
    private final AuthenService service = service(AuthenService.class);

    public void login(String username, String password, IHttpCallback<LoginData> callback) {
        // On success only the LoginData inside LoginDataResponse reaches the callback.
        call(service.login(username, password), LoginDataResponse::getLoginData, callback);
    }

    public void logout(IHttpCallback<BaseHttpResponse> callback) {
        // Passes the whole BaseHttpResponse through unchanged.
        call(service.logout(), response -> response, callback);
    }
}
