/*
 * Login screen that also shows a carousel of suggested categories and a caption, both loaded from
 * the server. On start it applies the saved locale before inflating the layout and fires both
 * loads. If a token is already stored, it skips the form, logs the saved chat user in again when
 * there is one, and opens MainActivity. Otherwise the form is shown. A successful login stores the
 * chat credentials, the subscriber flag and the token in PreferenceManager, then opens
 * MainActivity; a failure brings the form back. Tapping a carousel image opens that category's
 * product list.
 */
package app.torralin.Activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import app.torralin.Fragment.IManageCategoryFragmentListener;
import app.torralin.Helper.Util;
import app.torralin.MainActivity;
import app.torralin.Manager.PreferenceManager;
import app.torralin.Model.Caption;
import app.torralin.Model.Category;
import app.torralin.Model.LoginData;
import app.torralin.R;
import app.torralin.Repository.AuthenRepository;
import app.torralin.Repository.CommonRepository;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.ProductRepository;
import app.torralin.Service.Quickblox.QBService;
import app.torralin.Service.Quickblox.utils.QbSharedPrefsHelper;
import app.torralin.databinding.ActivityLoginBinding;

import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ImageListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

public class LoginActivity extends BaseActivity implements IManageCategoryFragmentListener {

    private ActivityLoginBinding binding;
    private AuthenRepository authenRepository;
    private ProductRepository productRepository;
    private CommonRepository commonRepository;
    /**
     * Kept index-aligned with images: images[i] is the image of categories.get(i), and carousel
     * positions index both.
     */
    private List<Category> categories;
    private String[] images;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so the layout's strings resolve in the saved
        // language.
        switchLocale(PreferenceManager.getInstance().getLocale());
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        init();
        initEvent();
    }

    private void init() {
        this.authenRepository = new AuthenRepository();
        this.productRepository = new ProductRepository();
        this.commonRepository = new CommonRepository();
        // Both loads start before the token check, so they run on either path.
        refresh();
        // A non-empty stored token counts as already logged in. It is compared with equals, so
        // getToken is expected never to return null.
        if (!PreferenceManager.getInstance().getToken().equals("")) {
            // The chat user saved at the last chat login is logged in again.
            if (QbSharedPrefsHelper.getInstance().getQbUser() != null) {
                QBService.getInstance().restoreChat(QbSharedPrefsHelper.getInstance().getQbUser());
            }
            gotoMainActivity();
        } else {
            // Only this branch shows the form and hides the progress panel.
            binding.plnLogin.setVisibility(View.VISIBLE);
            binding.progressPanel.setVisibility(View.GONE);
        }

    }

    private void initEvent() {

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.hideSoftKeyboard(LoginActivity.this);
                // validate marks every empty field, not just the first, and login runs only when
                // both are filled.
                if (validate()) {
                    login(binding.etUserName.getText().toString(),
                            binding.etPassword.getText().toString());
                }
            }
        });

        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ManageProfileActivity.class);
                intent.putExtra("IsRegister", true);
                startActivity(intent);
            }
        });
    }

    public void onSwitchLocale(String locale) {
        switchLocale(locale);
        // Starting a fresh copy of this activity and finishing the current one reloads every
        // string in the new locale.
        Intent refresh = new Intent(this, LoginActivity.class);
        startActivity(refresh);
        finish();
    }

    private void login(String username, String password) {
        // The form is hidden while the request runs; onError shows it again.
        this.binding.plnLogin.setVisibility(View.GONE);
        this.binding.progressPanel.setVisibility(View.VISIBLE);
        this.authenRepository.login(username, password, new IHttpCallback<LoginData>() {
            @Override
            public void onSuccess(LoginData response) {
                if (response != null) {
                    // The chat login runs only when the response carries a chat user. Its id,
                    // login and password are saved for later sessions.
                    if (response.getUserQb() != null) {
                        QBService.getInstance().login(response.getUserQb());
                        PreferenceManager.getInstance().setQBUserId(response.getUserQb().getId());
                        PreferenceManager.getInstance().setQBUserLogin(response.getUserQb().getLogin());
                        PreferenceManager.getInstance().setQBUserPass(response.getUserQb().getPass());
                    }

                    // The user is a subscriber only when the user type equals "subscriber"
                    // exactly; any other type stores false.
                    PreferenceManager.getInstance().setIsSubscriber(response.getUserProfile().getUserType().equals("subscriber"));
                    // The token is stored last; once present, the next start skips the form and
                    // goes straight to MainActivity.
                    PreferenceManager.getInstance().setToken(response.getToken());
                    gotoMainActivity();
                } else {
                    // An answer without login data is a failed login: the form comes back.
                    onError(getString(R.string.retry));
                }
            }

            @Override
            public void onError(String message) {
                binding.plnLogin.setVisibility(View.VISIBLE);
                binding.progressPanel.setVisibility(View.GONE);
                Util.showToast(binding.mainContent, message);
            }
        });
    }

    private void gotoMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private boolean validate() {
        boolean validate = true;

        // An empty field gets an error and fails validation, while a filled field has any earlier
        // error cleared, so the result is true only when both fields are filled.
        if (binding.etUserName.getText().length() == 0) {
            validate = false;
            binding.etUserName.setError("กรุณากรอก Username");
        } else {
            binding.etUserName.setError(null);
        }

        if (binding.etPassword.getText().length() == 0) {
            validate = false;
            binding.etPassword.setError("กรุณากรอก Password");
        } else {
            binding.etPassword.setError(null);
        }
        return validate;
    }

    public void switchLocale(String languageToLoad) {
        PreferenceManager.getInstance().setLocale(languageToLoad);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Locale(String) takes a language code; the saved value is stored first so the next
        // onCreate applies it again.
        Locale myLocale = new Locale(languageToLoad);

        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.setLocale(myLocale);

        // Both the base context's resources and this activity's resources are updated, along with
        // the JVM default locale.
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        res.updateConfiguration(config, dm);
    }

    private void getSuggestCategories(IHttpCallback<List<Category>> callback) {
        productRepository.getSuggestCategoryList(callback);
    }

    /**
     * Each successful load starts a new list, so a repeated refresh replaces the categories rather
     * than appending to them.
     */
    private IHttpCallback<List<Category>> loadFirstCallBack = new IHttpCallback<List<Category>>() {
        @Override
        public void onSuccess(List<Category> response) {
            categories = new ArrayList<>();
            keepItem(response);
        }

        @Override
        public void onError(String message) {
            Util.showToast(binding.mainContent, message);
        }
    };

    /**
     * A null response leaves the list empty, and setImage then leaves the carousel untouched.
     */
    private void keepItem(List<Category> resp) {
        if (resp != null) {
            for (Category category : resp) {
                categories.add(category);
            }
        }
        setImage();
    }

    private void setImage() {
        // With no categories the carousel is not configured and images keeps its earlier value.
        if (categories.size() > 0) {
            images = new String[categories.size()];
            for (int i = 0; i < categories.size(); i++) {
                images[i] = categories.get(i).getImage();
                binding.carouselView.setImageListener(imageListener);
                binding.carouselView.setImageClickListener(new ImageClickListener() {
                    @Override
                    public void onClick(int position) {
                        onOpenManage(categories.get(position));
                    }
                });
                // The page count equals the number of categories, so positions passed to both
                // listeners stay inside images and categories.
                binding.carouselView.setPageCount(categories.size());
            }
        }
    }

    private ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Images load lazily as the carousel asks for each position, reading the URL array
            // filled by setImage.
            Util.loadImage(LoginActivity.this, images[position], imageView);
        }
    };

    private void getCaption(IHttpCallback<Caption> callback) {
        commonRepository.getCaption(callback);
    }

    private IHttpCallback<Caption> loadCaptionCallBack = new IHttpCallback<Caption>() {
        @Override
        public void onSuccess(Caption response) {
            // The caption object's toString is what the screen shows.
            binding.tvCaption.setText(response.getCaption().toString());
        }

        @Override
        public void onError(String message) {
            Util.showToast(binding.mainContent, message);
        }
    };

    public void refresh() {
        getSuggestCategories(loadFirstCallBack);
        getCaption(loadCaptionCallBack);
    }

    /**
     * The chosen category is passed to the product list screen under the "Product" key, wrapped by
     * Parceler.
     */
    @Override
    public void onOpenManage(Category category) {
        Intent intent = new Intent(this, ProductListFirstActivity.class);
        intent.putExtra("Product", Parcels.wrap(category));
        startActivity(intent);
    }
}
