/*
 * Wraps UserService for the admin's user list, single user lookup, creation, update and
 * registration. Reads unwrap their data through getters. The three writes share one shape,
 * fieldsOf for the profile and imageOf for the picture, and differ only in endpoint. Their
 * callback gets null.
 */
package app.torralin.Repository;

import app.torralin.Manager.HTTP.UserService;
import app.torralin.Model.ManageUserItem;
import app.torralin.Model.ManageUserItemResponse;
import app.torralin.Model.UserProfile;
import app.torralin.Model.UserProfileResponse;

import java.io.File;
import java.util.List;

/**
 * Users as the admin manages them, and registration. The profile's fields (its id, for an
 * update) go as text parts, and a picture, when given, as the "image" part.
 */
public class UserRepository extends BaseRepository {

    private final UserService service = service(UserService.class);

    public void getUserList(int perPage, int page, String search, String userType,
                            IHttpCallback<List<ManageUserItem>> callback) {
        // userType and search are forwarded as given; getData picks the list out of
        // ManageUserItemResponse.
        call(service.getUserList(perPage, page, search, userType), ManageUserItemResponse::getData, callback);
    }

    public void getUserDetailById(int id, IHttpCallback<UserProfile> callback) {
        // The same UserProfileResponse unwrapping as ProfileRepository, but for any user, chosen
        // by id.
        call(service.getUserDetailById(id), UserProfileResponse::getUserProfile, callback);
    }

    public void createUser(UserProfile profile, File image, IHttpCallback<Void> callback) {
        call(service.createUser(fieldsOf(profile), imageOf(image)), response -> null, callback);
    }

    public void updateUserById(UserProfile profile, File image, IHttpCallback<Void> callback) {
        // No id parameter: the user to update is named only inside the profile's fields.
        call(service.updateUserById(fieldsOf(profile), imageOf(image)), response -> null, callback);
    }

    public void register(UserProfile profile, File image, IHttpCallback<Void> callback) {
        // Built exactly like createUser; only the service endpoint differs.
        call(service.registerUser(fieldsOf(profile), imageOf(image)), response -> null, callback);
    }
}
