/*
 * Callback a host implements to open management of a user profile.
 */
package app.torralin.Fragment;

import app.torralin.Model.UserProfile;

public interface IUserProfileFragmentListener {
    void onOpenManage(UserProfile userProfile);
}
