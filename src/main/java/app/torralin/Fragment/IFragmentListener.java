/*
 * Host services shared by fragments: navigation, title changes and error reporting.
 */
package app.torralin.Fragment;

public interface IFragmentListener {
    void goNextFragment(BaseFragment fragment);
    void goBackFragment();
    void onChangeTitle(String title);
    void onError(String message);
}
