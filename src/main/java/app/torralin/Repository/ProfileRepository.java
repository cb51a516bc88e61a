/*
 * Reads and updates the current user's profile through ProfileService. The read unwraps
 * UserProfile from its response. The update sends the profile's fields and the picture as
 * multipart parts and reports only success or failure.
 */
package app.torralin.Repository;

import app.torralin.Manager.HTTP.ProfileService;
import app.torralin.Model.UserProfile;
import app.torralin.Model.UserProfileResponse;

import java.io.File;

public class ProfileRepository extends BaseRepository {

    private final ProfileService service = service(ProfileService.class);

    /** The signed-in user's own profile. */
    public void getProfileDetail(IHttpCallback<UserProfile> callback) {
        call(service.getUserDetail(), UserProfileResponse::getUserProfile, callback);
    }

    /** Sends the profile's fields, and the new picture when image is not null. */
    public void updateProfile(UserProfile profile, File image, IHttpCallback<Void> callback) {
        // fieldsOf and imageOf build the parts; the mapper returns null, so the callback carries
        // no data.
        call(service.updateProfile(fieldsOf(profile), imageOf(image)), response -> null, callback);
    }
}
