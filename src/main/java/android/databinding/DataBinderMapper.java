/*
 * Maps layout resources to data-binding objects in two steps. getLayoutId turns a root view tag of
 * the form "layout/<name>_0" into a layout id. getDataBinder turns a layout id and an inflated
 * root view into the matching binding by calling that binding class's static bind method with the
 * supplied component. Both methods cover the same 73 layouts, so any id getLayoutId returns has a
 * case in getDataBinder. Unknown input gives 0 from the tag lookup and null from the binder
 * lookups, and a one-entry key table backs convertBrIdToString.
 */
package android.databinding;

import android.view.View;

import app.torralin.R;
import app.torralin.databinding.ActivityAddClassSuccessBinding;
import app.torralin.databinding.ActivityAddFeeBinding;
import app.torralin.databinding.ActivityAddProduct2Binding;
import app.torralin.databinding.ActivityAddProductToNewOrderBinding;
import app.torralin.databinding.ActivityAddShippingCodeBinding;
import app.torralin.databinding.ActivityAdminAddProductBinding;
import app.torralin.databinding.ActivityAdminOrderDetailBinding;
import app.torralin.databinding.ActivityAdminSearchProductBinding;
import app.torralin.databinding.ActivityBillingInfoBinding;
import app.torralin.databinding.ActivityCalcTotalBinding;
import app.torralin.databinding.ActivityCartBinding;
import app.torralin.databinding.ActivityCartSummaryBinding;
import app.torralin.databinding.ActivityEditOrderBinding;
import app.torralin.databinding.ActivityLoginBinding;
import app.torralin.databinding.ActivityMainBinding;
import app.torralin.databinding.ActivityMainFirstBinding;
import app.torralin.databinding.ActivityManageCategoryBinding;
import app.torralin.databinding.ActivityManageProductBinding;
import app.torralin.databinding.ActivityManageProfileBinding;
import app.torralin.databinding.ActivityManageUserBinding;
import app.torralin.databinding.ActivityOrderSuccessBinding;
import app.torralin.databinding.ActivityProductDetailBinding;
import app.torralin.databinding.ActivityProfileBinding;
import app.torralin.databinding.ActivityQbChatBinding;
import app.torralin.databinding.ActivityQbChatCreateBinding;
import app.torralin.databinding.ActivityQbChatListBinding;
import app.torralin.databinding.ActivityQbchatAttachmentImageBinding;
import app.torralin.databinding.ActivitySearchCategoryBinding;
import app.torralin.databinding.ActivitySearchCountryBinding;
import app.torralin.databinding.ActivitySearchProductBinding;
import app.torralin.databinding.ActivitySearchStateBinding;
import app.torralin.databinding.ActivitySearchUserOrderBinding;
import app.torralin.databinding.ActivitySelectAddressBinding;
import app.torralin.databinding.ActivitySelectCustomerBinding;
import app.torralin.databinding.ActivitySplashBinding;
import app.torralin.databinding.ActivityTransferBinding;
import app.torralin.databinding.ActivityUserOrderDetailBinding;
import app.torralin.databinding.FragmentAdminOrderBinding;
import app.torralin.databinding.FragmentCategoryBinding;
import app.torralin.databinding.FragmentInfoBinding;
import app.torralin.databinding.FragmentManageCategoryBinding;
import app.torralin.databinding.FragmentManageUserBinding;
import app.torralin.databinding.FragmentManualBinding;
import app.torralin.databinding.FragmentOrderFeeBinding;
import app.torralin.databinding.FragmentOrderProductBinding;
import app.torralin.databinding.FragmentProductBinding;
import app.torralin.databinding.FragmentQbIncomeCallBinding;
import app.torralin.databinding.FragmentQbPreviewBinding;
import app.torralin.databinding.FragmentQbScreenShareBinding;
import app.torralin.databinding.FragmentUserOrderBinding;
import app.torralin.databinding.FragmentUserOrderInfoBinding;
import app.torralin.databinding.FragmentUserProfileBinding;
import app.torralin.databinding.FragmentWrapperBinding;
import app.torralin.databinding.LayoutOrderItemBinding;
import app.torralin.databinding.ListViewManageCategoryItemBinding;
import app.torralin.databinding.ListViewOrderItemBinding;
import app.torralin.databinding.ListViewSearchItemBinding;
import app.torralin.databinding.ListViewSelectSheepingItemBinding;
import app.torralin.databinding.NavigationHeaderBinding;
import app.torralin.databinding.RadiobuttonDialogBinding;
import app.torralin.databinding.RecyclerAdminAddProductItemBinding;
import app.torralin.databinding.RecyclerAdminOrderItemBinding;
import app.torralin.databinding.RecyclerCartItemBinding;
import app.torralin.databinding.RecyclerCategoryItemBinding;
import app.torralin.databinding.RecyclerLoadingItemBinding;
import app.torralin.databinding.RecyclerManageCategoryItemBinding;
import app.torralin.databinding.RecyclerManageProductItemBinding;
import app.torralin.databinding.RecyclerOrderFeeItemBinding;
import app.torralin.databinding.RecyclerOrderItemBinding;
import app.torralin.databinding.RecyclerProductItemBinding;
import app.torralin.databinding.RecyclerProductOrderItemBinding;
import app.torralin.databinding.RecyclerProfileItemBinding;
import app.torralin.databinding.RecyclerUserOrderItemBinding;

/**
 * Holds no instance state. The whole mapping lives in switch statements and one static array, so a
 * single instance can serve any number of lookups in any order.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 21;
  /**
   * Takes no arguments and sets nothing, since the class has no instance fields to prepare.
   */
  public DataBinderMapper() {
  }

  /**
   * Returns the binding for an already inflated root view whose layout is layoutId. It picks the
   * binding class by exact id match and leaves all view lookup to that class's bind(view,
   * component), passing bindingComponent through unchanged. An id with no case falls out of the
   * switch and yields null, including 0 as returned by getLayoutId for an unknown tag. Callers
   * must check for null before using the result.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Switching on these ints compiles only because each R.layout field used as a label is a
    // compile-time constant, which Java requires of case labels. The cases follow layout-name
    // order, which has no effect on which one matches.
    switch(layoutId) {
                // Every case returns at once, so none falls through to the next and none needs a
                // break.
                case R.layout.activity_add_class_success: {
          return ActivityAddClassSuccessBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_add_fee: {
          return ActivityAddFeeBinding.bind(view, bindingComponent);
        }
                // Matching is exact: activity_add_product2, activity_add_product_to_new_order and
                // activity_admin_add_product are three separate ids, each with its own binding
                // class.
                case R.layout.activity_add_product2: {
          return ActivityAddProduct2Binding.bind(view, bindingComponent);
        }
                case R.layout.activity_add_product_to_new_order: {
          return ActivityAddProductToNewOrderBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_add_shipping_code: {
          return ActivityAddShippingCodeBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_admin_add_product: {
          return ActivityAdminAddProductBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_admin_order_detail: {
          return ActivityAdminOrderDetailBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_admin_search_product: {
          return ActivityAdminSearchProductBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_billing_info: {
          return ActivityBillingInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_calc_total: {
          return ActivityCalcTotalBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_cart: {
          return ActivityCartBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_cart_summary: {
          return ActivityCartSummaryBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_edit_order: {
          return ActivityEditOrderBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_login: {
          return ActivityLoginBinding.bind(view, bindingComponent);
        }
                // Example: a layoutId equal to R.layout.activity_main selects this case and
                // returns whatever ActivityMainBinding.bind produces for the same view and
                // component.
                case R.layout.activity_main: {
          return ActivityMainBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_main_first: {
          return ActivityMainFirstBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_manage_category: {
          return ActivityManageCategoryBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_manage_product: {
          return ActivityManageProductBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_manage_profile: {
          return ActivityManageProfileBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_manage_user: {
          return ActivityManageUserBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_order_success: {
          return ActivityOrderSuccessBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_product_detail: {
          return ActivityProductDetailBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_profile: {
          return ActivityProfileBinding.bind(view, bindingComponent);
        }
                // The qb_chat layouts and activity_qbchat_attachment_image each have their own id
                // and class; similar names share nothing in this mapping.
                case R.layout.activity_qb_chat: {
          return ActivityQbChatBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_qb_chat_create: {
          return ActivityQbChatCreateBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_qb_chat_list: {
          return ActivityQbChatListBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_qbchat_attachment_image: {
          return ActivityQbchatAttachmentImageBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_search_category: {
          return ActivitySearchCategoryBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_search_country: {
          return ActivitySearchCountryBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_search_product: {
          return ActivitySearchProductBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_search_state: {
          return ActivitySearchStateBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_search_user_order: {
          return ActivitySearchUserOrderBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_select_address: {
          return ActivitySelectAddressBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_select_customer: {
          return ActivitySelectCustomerBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_splash: {
          return ActivitySplashBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_transfer: {
          return ActivityTransferBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_user_order_detail: {
          return ActivityUserOrderDetailBinding.bind(view, bindingComponent);
        }
                // Fragment layouts are matched the same way as activity layouts, because the
                // choice depends only on the layout id and not on what hosts the view.
                case R.layout.fragment_admin_order: {
          return FragmentAdminOrderBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_category: {
          return FragmentCategoryBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_info: {
          return FragmentInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_manage_category: {
          return FragmentManageCategoryBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_manage_user: {
          return FragmentManageUserBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_manual: {
          return FragmentManualBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_order_fee: {
          return FragmentOrderFeeBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_order_product: {
          return FragmentOrderProductBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_product: {
          return FragmentProductBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_qb_income_call: {
          return FragmentQbIncomeCallBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_qb_preview: {
          return FragmentQbPreviewBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_qb_screen_share: {
          return FragmentQbScreenShareBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_user_order: {
          return FragmentUserOrderBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_user_order_info: {
          return FragmentUserOrderInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_user_profile: {
          return FragmentUserProfileBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_wrapper: {
          return FragmentWrapperBinding.bind(view, bindingComponent);
        }
                // Row layouts for lists and recyclers go through this same path, so each row view
                // is handed to its own bind call with the component passed in.
                case R.layout.layout_order_item: {
          return LayoutOrderItemBinding.bind(view, bindingComponent);
        }
                case R.layout.list_view_manage_category_item: {
          return ListViewManageCategoryItemBinding.bind(view, bindingComponent);
        }
                case R.layout.list_view_order_item: {
          return ListViewOrderItemBinding.bind(view, bindingComponent);
        }
                case R.layout.list_view_search_item: {
          return ListViewSearchItemBinding.bind(view, bindingComponent);
        }
                case R.layout.list_view_select_sheeping_item: {
          return ListViewSelectSheepingItemBinding.bind(view, bindingComponent);
        }
                // Layouts that are not whole screens, such as a navigation header or dialog
                // content, are bound the same way once their root view is inflated.
                case R.layout.navigation_header: {
          return NavigationHeaderBinding.bind(view, bindingComponent);
        }
                case R.layout.radiobutton_dialog: {
          return RadiobuttonDialogBinding.bind(view, bindingComponent);
        }
                case R.layout.recycler_admin_add_product_item: {
          return RecyclerAdminAddProductItemBinding.bind(view, bindingComponent);
        }
                case R.layout.recycler_admin_order_item: {
          return RecyclerAdminOrderItemBinding.bind(view, bindingComponent);
        }
                case R.layout.recycler_cart_item: {
          return RecyclerCartItemBinding.bind(view, bindingComponent);
        }
                case R.layout.recycler_category_item: {
          return RecyclerCategoryItemBinding.bind(view, bindingComponent);
        }
                case R.layout.recycler_loading_item: {
          return RecyclerLoadingItemBinding.bind(view, bindingComponent);
        }
                case R.layout.recycler_manage_category_item: {
          return RecyclerManageCategoryItemBinding.bind(view, bindingComponent);
        }
                case R.layout.recycler_manage_product_item: {
          return RecyclerManageProductItemBinding.bind(view, bindingComponent);
        }
                case R.layout.recycler_order_fee_item: {
          return RecyclerOrderFeeItemBinding.bind(view, bindingComponent);
        }
                case R.layout.recycler_order_item: {
          return RecyclerOrderItemBinding.bind(view, bindingComponent);
        }
                case R.layout.recycler_product_item: {
          return RecyclerProductItemBinding.bind(view, bindingComponent);
        }
                case R.layout.recycler_product_order_item: {
          return RecyclerProductOrderItemBinding.bind(view, bindingComponent);
        }
                case R.layout.recycler_profile_item: {
          return RecyclerProfileItemBinding.bind(view, bindingComponent);
        }
                case R.layout.recycler_user_order_item: {
          // Last of the 73 cases. A layout added to this mapping needs a case here and a matching
          // tag case in getLayoutId; without both, its views end at null.
          return RecyclerUserOrderItemBinding.bind(view, bindingComponent);
        }
    }
    // Reached only for ids with no case above, such as 0 or a layout that is not listed.
    return null;
  }

  /**
   * Overload taking an array of root views. It ignores all of its arguments and returns null
   * whatever they are, so a caller gets no binding through this path.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Converts a root tag string to its layout id. The tag must match "layout/<name>_0" exactly,
   * including letter case and the "_0" suffix. Any other string, and a null tag, maps to 0, which
   * getDataBinder then turns into null. A nonzero result can be passed straight to getDataBinder,
   * whose cases cover the same layouts.
   */
  int getLayoutId(String tag) {
    // Checked before hashCode is called, since calling it on a null tag would throw
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // String.hashCode gives an int to switch on. Each case label below is the hash of the single
    // tag string that case then compares against, so a lookup runs at most one equals call.
    final int code = tag.hashCode();
    // Case order does not matter to a switch, and the labels here are not strictly sorted. Only
    // the rule that no two labels repeat matters, and Java rejects a repeated label at compile
    // time.
    switch(code) {
      // Two different strings can share a hash, so equals confirms the match. When it fails, break
      // leaves the switch and the method returns 0 rather than the wrong layout.
      case 2138925015: {
        // Example: "layout/activity_search_user_order_0" passes this test and returns
        // R.layout.activity_search_user_order. "layout/activity_search_user_order_1" cannot return
        // here, because equals rejects it, and it ends at 0.
        if(tag.equals("layout/activity_search_user_order_0")) {
                    return R.layout.activity_search_user_order;
        }
        // This is a break and not a return, so a hash hit with a different string still reaches
        // the final return 0.
        break;
      }
      case 2055201417: {
        if(tag.equals("layout/list_view_manage_category_item_0")) {
                    return R.layout.list_view_manage_category_item;
        }
        break;
      }
      case 1907589989: {
        if(tag.equals("layout/fragment_admin_order_0")) {
                    return R.layout.fragment_admin_order;
        }
        break;
      }
      case 1899154273: {
        if(tag.equals("layout/fragment_manual_0")) {
                    return R.layout.fragment_manual;
        }
        break;
      }
      case 1893848246: {
        if(tag.equals("layout/fragment_product_0")) {
                    return R.layout.fragment_product;
        }
        break;
      }
      case 1740306791: {
        if(tag.equals("layout/activity_admin_add_product_0")) {
                    return R.layout.activity_admin_add_product;
        }
        break;
      }
      case 1703269998: {
        if(tag.equals("layout/activity_add_fee_0")) {
                    return R.layout.activity_add_fee;
        }
        break;
      }
      case 1573928931: {
        // No prefix or suffix is parsed. A bare "activity_splash", without the "layout/" prefix
        // and "_0" suffix, matches no equals check and returns 0.
        if(tag.equals("layout/activity_splash_0")) {
                    return R.layout.activity_splash;
        }
        break;
      }
      case 1339149340: {
        if(tag.equals("layout/activity_user_order_detail_0")) {
                    return R.layout.activity_user_order_detail;
        }
        break;
      }
      case 1099811355: {
        if(tag.equals("layout/activity_qbchat_attachment_image_0")) {
                    return R.layout.activity_qbchat_attachment_image;
        }
        break;
      }
      case 1028949456: {
        if(tag.equals("layout/radiobutton_dialog_0")) {
                    return R.layout.radiobutton_dialog;
        }
        break;
      }
      case 965975083: {
        if(tag.equals("layout/activity_manage_user_0")) {
                    return R.layout.activity_manage_user;
        }
        break;
      }
      case 742297723: {
        if(tag.equals("layout/activity_search_country_0")) {
                    return R.layout.activity_search_country;
        }
        break;
      }
      case 686408890: {
        if(tag.equals("layout/fragment_user_order_info_0")) {
                    return R.layout.fragment_user_order_info;
        }
        break;
      }
      case 655964616: {
        if(tag.equals("layout/recycler_cart_item_0")) {
                    return R.layout.recycler_cart_item;
        }
        break;
      }
      case 613042592: {
        if(tag.equals("layout/recycler_admin_order_item_0")) {
                    return R.layout.recycler_admin_order_item;
        }
        break;
      }
      case 611897509: {
        if(tag.equals("layout/layout_order_item_0")) {
                    return R.layout.layout_order_item;
        }
        break;
      }
      case 510969412: {
        if(tag.equals("layout/activity_admin_search_product_0")) {
                    return R.layout.activity_admin_search_product;
        }
        break;
      }
      case 490508966: {
        if(tag.equals("layout/recycler_manage_category_item_0")) {
                    return R.layout.recycler_manage_category_item;
        }
        break;
      }
      case 467641199: {
        if(tag.equals("layout/recycler_product_item_0")) {
                    return R.layout.recycler_product_item;
        }
        break;
      }
      case 423753077: {
        // Example: a view tagged "layout/activity_main_0" gives R.layout.activity_main, and
        // passing that id to getDataBinder reaches the ActivityMainBinding case.
        if(tag.equals("layout/activity_main_0")) {
                    return R.layout.activity_main;
        }
        break;
      }
      case 366786799: {
        if(tag.equals("layout/activity_profile_0")) {
                    return R.layout.activity_profile;
        }
        break;
      }
      case 372107150: {
        if(tag.equals("layout/activity_admin_order_detail_0")) {
                    return R.layout.activity_admin_order_detail;
        }
        break;
      }
      case 331765665: {
        if(tag.equals("layout/fragment_qb_income_call_0")) {
                    return R.layout.fragment_qb_income_call;
        }
        break;
      }
      case 281565098: {
        if(tag.equals("layout/recycler_category_item_0")) {
                    return R.layout.recycler_category_item;
        }
        break;
      }
      case 258594318: {
        if(tag.equals("layout/recycler_user_order_item_0")) {
                    return R.layout.recycler_user_order_item;
        }
        break;
      }
      case 248806261: {
        if(tag.equals("layout/fragment_user_order_0")) {
                    return R.layout.fragment_user_order;
        }
        break;
      }
      case 137735452: {
        if(tag.equals("layout/activity_cart_0")) {
                    return R.layout.activity_cart;
        }
        break;
      }
      case 119235267: {
        if(tag.equals("layout/activity_cart_summary_0")) {
                    return R.layout.activity_cart_summary;
        }
        break;
      }
      case 96149917: {
        if(tag.equals("layout/activity_product_detail_0")) {
                    return R.layout.activity_product_detail;
        }
        break;
      }
      case 37260930: {
        if(tag.equals("layout/recycler_loading_item_0")) {
                    return R.layout.recycler_loading_item;
        }
        break;
      }
      case 30102756: {
        if(tag.equals("layout/activity_add_class_success_0")) {
                    return R.layout.activity_add_class_success;
        }
        break;
      }
      case 10602422: {
        if(tag.equals("layout/activity_search_state_0")) {
                    return R.layout.activity_search_state;
        }
        break;
      }
      // Labels from here on are negative, because hashCode can return any int and both signs occur
      // among these tags.
      case -92816377: {
        if(tag.equals("layout/activity_select_customer_0")) {
                    return R.layout.activity_select_customer;
        }
        break;
      }
      case -102623851: {
        if(tag.equals("layout/activity_add_product_to_new_order_0")) {
                    return R.layout.activity_add_product_to_new_order;
        }
        break;
      }
      case -227671691: {
        if(tag.equals("layout/recycler_profile_item_0")) {
                    return R.layout.recycler_profile_item;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
        }
        break;
      }
      case -259983029: {
        if(tag.equals("layout/activity_manage_profile_0")) {
                    return R.layout.activity_manage_profile;
        }
        break;
      }
      case -306412783: {
        if(tag.equals("layout/activity_manage_product_0")) {
                    return R.layout.activity_manage_product;
        }
        break;
      }
      case -356902669: {
        if(tag.equals("layout/recycler_manage_product_item_0")) {
                    return R.layout.recycler_manage_product_item;
        }
        break;
      }
      case -359896042: {
        if(tag.equals("layout/activity_calc_total_0")) {
                    return R.layout.activity_calc_total;
        }
        break;
      }
      case -444588805: {
        if(tag.equals("layout/activity_search_category_0")) {
                    return R.layout.activity_search_category;
        }
        break;
      }
      case -576456303: {
        if(tag.equals("layout/activity_qb_chat_create_0")) {
                    return R.layout.activity_qb_chat_create;
        }
        break;
      }
      case -628833786: {
        if(tag.equals("layout/activity_add_shipping_code_0")) {
                    return R.layout.activity_add_shipping_code;
        }
        break;
      }
      case -663143220: {
        // Example: "layout/activity_qb_chat_0" returns R.layout.activity_qb_chat.
        // "layout/activity_qb_chat_list_0" fails this equals check and can only return at its own
        // case further down.
        if(tag.equals("layout/activity_qb_chat_0")) {
                    return R.layout.activity_qb_chat;
        }
        break;
      }
      case -697405131: {
        if(tag.equals("layout/fragment_qb_preview_0")) {
                    return R.layout.fragment_qb_preview;
        }
        break;
      }
      case -747703875: {
        if(tag.equals("layout/activity_add_product2_0")) {
                    return R.layout.activity_add_product2;
        }
        break;
      }
      case -796583314: {
        if(tag.equals("layout/activity_billing_info_0")) {
                    return R.layout.activity_billing_info;
        }
        break;
      }
      case -822436321: {
        if(tag.equals("layout/fragment_manage_category_0")) {
                    return R.layout.fragment_manage_category;
        }
        break;
      }
      case -894885914: {
        if(tag.equals("layout/activity_main_first_0")) {
                    return R.layout.activity_main_first;
        }
        break;
      }
      case -961574915: {
        if(tag.equals("layout/recycler_admin_add_product_item_0")) {
                    return R.layout.recycler_admin_add_product_item;
        }
        break;
      }
      case -1043114875: {
        if(tag.equals("layout/fragment_order_product_0")) {
                    return R.layout.fragment_order_product;
        }
        break;
      }
      case -1088487223: {
        if(tag.equals("layout/fragment_info_0")) {
                    return R.layout.fragment_info;
        }
        break;
      }
      case -1095838775: {
        if(tag.equals("layout/recycler_order_fee_item_0")) {
                    return R.layout.recycler_order_fee_item;
        }
        break;
      }
      case -1141515629: {
        if(tag.equals("layout/list_view_order_item_0")) {
                    return R.layout.list_view_order_item;
        }
        break;
      }
      case -1234611789: {
        // The equals check is the only place a tag's full text is compared. A tag with the right
        // hash but any difference in spelling or case breaks out and ends at 0.
        if(tag.equals("layout/activity_qb_chat_list_0")) {
                    return R.layout.activity_qb_chat_list;
        }
        break;
      }
      case -1341346731: {
        if(tag.equals("layout/activity_edit_order_0")) {
                    return R.layout.activity_edit_order;
        }
        break;
      }
      case -1365336802: {
        if(tag.equals("layout/activity_manage_category_0")) {
                    return R.layout.activity_manage_category;
        }
        break;
      }
      case -1369558182: {
        if(tag.equals("layout/fragment_wrapper_0")) {
                    return R.layout.fragment_wrapper;
        }
        break;
      }
      case -1406412188: {
        if(tag.equals("layout/navigation_header_0")) {
                    return R.layout.navigation_header;
        }
        break;
      }
      case -1571296339: {
        if(tag.equals("layout/activity_select_address_0")) {
                    return R.layout.activity_select_address;
        }
        break;
      }
      case -1662184556: {
        if(tag.equals("layout/activity_search_product_0")) {
                    return R.layout.activity_search_product;
        }
        break;
      }
      case -1751322537: {
        if(tag.equals("layout/list_view_select_sheeping_item_0")) {
                    return R.layout.list_view_select_sheeping_item;
        }
        break;
      }
      case -1781711427: {
        if(tag.equals("layout/list_view_search_item_0")) {
                    return R.layout.list_view_search_item;
        }
        break;
      }
      case -1806547540: {
        if(tag.equals("layout/fragment_manage_user_0")) {
                    return R.layout.fragment_manage_user;
        }
        break;
      }
      case -1814369984: {
        if(tag.equals("layout/recycler_product_order_item_0")) {
                    return R.layout.recycler_product_order_item;
        }
        break;
      }
      case -1825569448: {
        if(tag.equals("layout/activity_order_success_0")) {
                    return R.layout.activity_order_success;
        }
        break;
      }
      case -1876721639: {
        if(tag.equals("layout/fragment_category_0")) {
                    return R.layout.fragment_category;
        }
        break;
      }
      case -1920769060: {
        if(tag.equals("layout/fragment_order_fee_0")) {
                    return R.layout.fragment_order_fee;
        }
        break;
      }
      case -2006926143: {
        if(tag.equals("layout/fragment_qb_screen_share_0")) {
                    return R.layout.fragment_qb_screen_share;
        }
        break;
      }
      case -2029441648: {
        if(tag.equals("layout/fragment_user_profile_0")) {
                    return R.layout.fragment_user_profile;
        }
        break;
      }
      case -2108843280: {
        if(tag.equals("layout/recycler_order_item_0")) {
                    return R.layout.recycler_order_item;
        }
        break;
      }
      case -2139241049: {
        // Last tag case. A layout added here needs a label equal to the hashCode of its full tag
        // string, plus an equals check against that same string.
        if(tag.equals("layout/activity_transfer_0")) {
                    return R.layout.activity_transfer;
        }
        break;
      }
    }
    // Reached for a tag whose hash matches no case, and for one that shares a hash with a listed
    // tag but fails equals.
    return 0;
  }

  /**
   * Returns the name stored for an id, or null when the id lies outside the table. With the single
   * entry present, id 0 yields "_all", and any other id, such as 1 or -1, yields null.
   */
  String convertBrIdToString(int id) {
    // Both bounds are needed. A negative id, or one at or past the array length, would otherwise
    // throw ArrayIndexOutOfBoundsException instead of returning null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holder for the key table. As a static nested class it is initialized on first use, so the
   * array is built the first time convertBrIdToString reads it.
   */
  private static class InnerBrLookup {
    /**
     * Indexed by id: position 0 holds "_all" and there are no other entries, so 0 is the only id
     * that maps to a name.
     */
    static String[] sKeys = new String[] {
      "_all"};
  }
}
