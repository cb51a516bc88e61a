/*
 * Host hooks to show a given fragment next or go back; going back returns a boolean.
 */
package app.torralin.Fragment;

public interface IFragmentControlListener {
    void onGoNextFragment(BaseFragment fragment);
    boolean onGoBackFragment();
}
