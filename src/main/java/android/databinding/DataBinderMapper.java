/*
 * Resolves a layout's integer resource id to a binding object by calling the static bind(view,
 * bindingComponent) of the binding class picked for that id. It also resolves a layout tag string
 * such as "layout/activity_login_0" back to the id. The two lookups chain: getLayoutId turns a tag
 * into an id, and getDataBinder turns that id plus an already inflated root view into a binding.
 * So "layout/activity_login_0" leads to R.layout.activity_login, which getDataBinder sends to
 * ActivityLoginBinding.bind. Unknown input ends as 0 from getLayoutId and null from getDataBinder.
 * The only shared state is the static key array in InnerBrLookup, which convertBrIdToString reads.
 */
package android.databinding;

import android.view.View;

import org.obvaren.dddc.databinding.ActivityAccountSecurityBinding;
import org.obvaren.dddc.databinding.ActivityActivityAboutAppBinding;
import org.obvaren.dddc.databinding.ActivityActivityAsToBuyDetailBinding;
import org.obvaren.dddc.databinding.ActivityActivitySeekBinding;
import org.obvaren.dddc.databinding.ActivityAddActivityProductBinding;
import org.obvaren.dddc.databinding.ActivityAddAskToBuyAreleaseBinding;
import org.obvaren.dddc.databinding.ActivityAddAskToBuyBinding;
import org.obvaren.dddc.databinding.ActivityAddFreightTemplateBinding;
import org.obvaren.dddc.databinding.ActivityAddFreightTemplateSelestCourierBinding;
import org.obvaren.dddc.databinding.ActivityAddNewCouponBinding;
import org.obvaren.dddc.databinding.ActivityAddProduCtselectCategoryBinding;
import org.obvaren.dddc.databinding.ActivityAddProductBinding;
import org.obvaren.dddc.databinding.ActivityAddProductMessageBinding;
import org.obvaren.dddc.databinding.ActivityAddProductsBinding;
import org.obvaren.dddc.databinding.ActivityAddPublishBinding;
import org.obvaren.dddc.databinding.ActivityAddStandardsBinding;
import org.obvaren.dddc.databinding.ActivityAddressBinding;
import org.obvaren.dddc.databinding.ActivityAddressEditBinding;
import org.obvaren.dddc.databinding.ActivityAdvertisementBinding;
import org.obvaren.dddc.databinding.ActivityAppLetterBinding;
import org.obvaren.dddc.databinding.ActivityApplyClassifyBinding;
import org.obvaren.dddc.databinding.ActivityApplyCompanyBinding;
import org.obvaren.dddc.databinding.ActivityApplyDetailBinding;
import org.obvaren.dddc.databinding.ActivityApplySubmitBinding;
import org.obvaren.dddc.databinding.ActivityAskToBuyBinding;
import org.obvaren.dddc.databinding.ActivityAskToBuyClassifyBinding;
import org.obvaren.dddc.databinding.ActivityAskToBuyManageBinding;
import org.obvaren.dddc.databinding.ActivityAsktobuySelectionsortBinding;
import org.obvaren.dddc.databinding.ActivityAuthenticationBinding;
import org.obvaren.dddc.databinding.ActivityCategoryBinding;
import org.obvaren.dddc.databinding.ActivityCategoryProductBinding;
import org.obvaren.dddc.databinding.ActivityCircleMessage1Binding;
import org.obvaren.dddc.databinding.ActivityClassifyProductBinding;
import org.obvaren.dddc.databinding.ActivityClearCacheBinding;
import org.obvaren.dddc.databinding.ActivityCommentBinding;
import org.obvaren.dddc.databinding.ActivityCompanyAddBinding;
import org.obvaren.dddc.databinding.ActivityCompanyBinding;
import org.obvaren.dddc.databinding.ActivityCompanyCertificateBinding;
import org.obvaren.dddc.databinding.ActivityCompanyContactMyBinding;
import org.obvaren.dddc.databinding.ActivityCompanyIntroduceBinding;
import org.obvaren.dddc.databinding.ActivityCompanyIntroduceEditBinding;
import org.obvaren.dddc.databinding.ActivityCompanyNewBinding;
import org.obvaren.dddc.databinding.ActivityCompanyNewProductSearchBinding;
import org.obvaren.dddc.databinding.ActivityCompanyPhotoBinding;
import org.obvaren.dddc.databinding.ActivityCompanyPhotoPerviewBinding;
import org.obvaren.dddc.databinding.ActivityConfirmOrderBinding;
import org.obvaren.dddc.databinding.ActivityCouponDetailBinding;
import org.obvaren.dddc.databinding.ActivityCouponDetailNewBinding;
import org.obvaren.dddc.databinding.ActivityCouponManageBinding;
import org.obvaren.dddc.databinding.ActivityCouponManageDetailBinding;
import org.obvaren.dddc.databinding.ActivityCustomGuideBinding;
import org.obvaren.dddc.databinding.ActivityFeedbackBinding;
import org.obvaren.dddc.databinding.ActivityFiltrateGoodBinding;
import org.obvaren.dddc.databinding.ActivityFiltrateLogisticsBinding;
import org.obvaren.dddc.databinding.ActivityFiltrateTruckBinding;
import org.obvaren.dddc.databinding.ActivityFocusPersonBinding;
import org.obvaren.dddc.databinding.ActivityFocusPersonDetailBinding;
import org.obvaren.dddc.databinding.ActivityForgetpasswordBinding;
import org.obvaren.dddc.databinding.ActivityFreightTemplateBinding;
import org.obvaren.dddc.databinding.ActivityFriendCicleBinding;
import org.obvaren.dddc.databinding.ActivityFriendCicleDetailBinding;
import org.obvaren.dddc.databinding.ActivityFriendCicleHistoryBinding;
import org.obvaren.dddc.databinding.ActivityFriendCicleHistoryNewBinding;
import org.obvaren.dddc.databinding.ActivityFriendCiclePublishBinding;
import org.obvaren.dddc.databinding.ActivityFriendCiclePublishNewBinding;
import org.obvaren.dddc.databinding.ActivityGetCouponBinding;
import org.obvaren.dddc.databinding.ActivityGetNewCouponBinding;
import org.obvaren.dddc.databinding.ActivityGoodsIndexBinding;
import org.obvaren.dddc.databinding.ActivityHistoryCouponBinding;
import org.obvaren.dddc.databinding.ActivityImageSingleShowBinding;
import org.obvaren.dddc.databinding.ActivityImageViewTextBinding;
import org.obvaren.dddc.databinding.ActivityImageWebpreviewBinding;
import org.obvaren.dddc.databinding.ActivityIndustryCircleMessageBinding;
import org.obvaren.dddc.databinding.ActivityInformationDetailsBinding;
import org.obvaren.dddc.databinding.ActivityInformationReplyBinding;
import org.obvaren.dddc.databinding.ActivityInformationsDetailsBinding;
import org.obvaren.dddc.databinding.ActivityJpushWeBinding;
import org.obvaren.dddc.databinding.ActivityLoginBinding;
import org.obvaren.dddc.databinding.ActivityLogisticsBinding;
import org.obvaren.dddc.databinding.ActivityLogisticsIndexBinding;
import org.obvaren.dddc.databinding.ActivityMainHomeBinding;
import org.obvaren.dddc.databinding.ActivityManageCommentBinding;
import org.obvaren.dddc.databinding.ActivityMapSearchBinding;
import org.obvaren.dddc.databinding.ActivityMarketingBinding;
import org.obvaren.dddc.databinding.ActivityMemberRechargeBinding;
import org.obvaren.dddc.databinding.ActivityMemberRechargeNewBinding;
import org.obvaren.dddc.databinding.ActivityMyAddAcountBinding;
import org.obvaren.dddc.databinding.ActivityMyBillBinding;
import org.obvaren.dddc.databinding.ActivityMyCollectBinding;
import org.obvaren.dddc.databinding.ActivityMyCommissionBinding;
import org.obvaren.dddc.databinding.ActivityMyConnectionBinding;
import org.obvaren.dddc.databinding.ActivityMyCouponBinding;
import org.obvaren.dddc.databinding.ActivityMyCouponNewNewBinding;
import org.obvaren.dddc.databinding.ActivityMyManageAccountBinding;
import org.obvaren.dddc.databinding.ActivityMyMessageBinding;
import org.obvaren.dddc.databinding.ActivityMyPaymentDetailsBinding;
import org.obvaren.dddc.databinding.ActivityMyScoreBinding;
import org.obvaren.dddc.databinding.ActivityMySelectAccountBinding;
import org.obvaren.dddc.databinding.ActivityMyShopWithdrawalBinding;
import org.obvaren.dddc.databinding.ActivityMyTopUpBinding;
import org.obvaren.dddc.databinding.ActivityMyWithdrawalBinding;
import org.obvaren.dddc.databinding.ActivityMywalletBinding;
import org.obvaren.dddc.databinding.ActivityNewsMessageBinding;
import org.obvaren.dddc.databinding.ActivityOrderBinding;
import org.obvaren.dddc.databinding.ActivityOrderDeliveryBinding;
import org.obvaren.dddc.databinding.ActivityOrderDetailsBinding;
import org.obvaren.dddc.databinding.ActivityOrderLookReasonBinding;
import org.obvaren.dddc.databinding.ActivityOrderManageDetailBinding;
import org.obvaren.dddc.databinding.ActivityOrderManageSearchBinding;
import org.obvaren.dddc.databinding.ActivityOrderManagerBinding;
import org.obvaren.dddc.databinding.ActivityOverlayBinding;
import org.obvaren.dddc.databinding.ActivityOverlayMapBackgroundBinding;
import org.obvaren.dddc.databinding.ActivityOverlayMapBinding;
import org.obvaren.dddc.databinding.ActivityPaySuccessBinding;
import org.obvaren.dddc.databinding.ActivityPaySuccessOrderDetailsBinding;
import org.obvaren.dddc.databinding.ActivityPcBackstageBinding;
import org.obvaren.dddc.databinding.ActivityPersonDataBinding;
import org.obvaren.dddc.databinding.ActivityPersonalCertificateBinding;
import org.obvaren.dddc.databinding.ActivityProductAttributeSetBinding;
import org.obvaren.dddc.databinding.ActivityProductBinding;
import org.obvaren.dddc.databinding.ActivityProductCommentBinding;
import org.obvaren.dddc.databinding.ActivityProductDetailBinding;
import org.obvaren.dddc.databinding.ActivityProductDetailsDialogBinding;
import org.obvaren.dddc.databinding.ActivityProductImageViewTextBinding;
import org.obvaren.dddc.databinding.ActivityProductManageBinding;
import org.obvaren.dddc.databinding.ActivityProductManageCommentDetailBinding;
import org.obvaren.dddc.databinding.ActivityProductManageCommentListBinding;
import org.obvaren.dddc.databinding.ActivityProductManageCommentReplyBinding;
import org.obvaren.dddc.databinding.ActivityProductManageGroupProductListBinding;
import org.obvaren.dddc.databinding.ActivityProductManageGroupSettingBinding;
import org.obvaren.dddc.databinding.ActivityProductManageNewBinding;
import org.obvaren.dddc.databinding.ActivityProductManageSearchBinding;
import org.obvaren.dddc.databinding.ActivityProductMessageBinding;
import org.obvaren.dddc.databinding.ActivityPublishGoodsBinding;
import org.obvaren.dddc.databinding.ActivityPublishLogisticsBinding;
import org.obvaren.dddc.databinding.ActivityPublishTruckBinding;
import org.obvaren.dddc.databinding.ActivityPublishTruckSecondBinding;
import org.obvaren.dddc.databinding.ActivityRefuseRefundBinding;
import org.obvaren.dddc.databinding.ActivityRegisterBinding;
import org.obvaren.dddc.databinding.ActivityReleaseBinding;
import org.obvaren.dddc.databinding.ActivityResetPasswordBinding;
import org.obvaren.dddc.databinding.ActivityScoreProductListBinding;
import org.obvaren.dddc.databinding.ActivitySearchEnterBinding;
import org.obvaren.dddc.databinding.ActivitySearchGoodsBinding;
import org.obvaren.dddc.databinding.ActivitySearchLogisticsBinding;
import org.obvaren.dddc.databinding.ActivitySearchNewBinding;
import org.obvaren.dddc.databinding.ActivitySearchResultBinding;
import org.obvaren.dddc.databinding.ActivitySearchTruckBinding;
import org.obvaren.dddc.databinding.ActivitySecondaryClassifyBinding;
import org.obvaren.dddc.databinding.ActivitySelectCouponBinding;
import org.obvaren.dddc.databinding.ActivitySelectCouponnewBinding;
import org.obvaren.dddc.databinding.ActivitySelectOpenAccountBinding;
import org.obvaren.dddc.databinding.ActivitySelectionSortBinding;
import org.obvaren.dddc.databinding.ActivitySetAddressMapBinding;
import org.obvaren.dddc.databinding.ActivityShopClassifyBinding;
import org.obvaren.dddc.databinding.ActivityShopManagementBinding;
import org.obvaren.dddc.databinding.ActivityShoppingCarBinding;
import org.obvaren.dddc.databinding.ActivitySiteMessageDetailBinding;
import org.obvaren.dddc.databinding.ActivityStringBinding;
import org.obvaren.dddc.databinding.ActivitySuccessInBinding;
import org.obvaren.dddc.databinding.ActivityTest2Binding;
import org.obvaren.dddc.databinding.ActivityTestBinding;
import org.obvaren.dddc.databinding.ActivityTimelimitBinding;
import org.obvaren.dddc.databinding.ActivityTruckIndexBinding;
import org.obvaren.dddc.databinding.ActivityTruckSecondBinding;
import org.obvaren.dddc.databinding.ActivityUserAgreementBinding;
import org.obvaren.dddc.databinding.ActivityWebBinding;
import org.obvaren.dddc.databinding.ActivityWebNewBinding;
import org.obvaren.dddc.databinding.ActivityWelcomeBinding;
import org.obvaren.dddc.databinding.ActivityWithdrawalsLosgsBinding;
import org.obvaren.dddc.databinding.ActivityWyqConfirmOrderBinding;
import org.obvaren.dddc.databinding.ActivityWyqProductDetailBinding;
import org.obvaren.dddc.databinding.ActivityWyqScoreHistoryBinding;
import org.obvaren.dddc.databinding.CompanyHomeHeadBinding;
import org.obvaren.dddc.databinding.DialogActivityJoinDeleteBinding;
import org.obvaren.dddc.databinding.DialogActivityJoinSelectBinding;
import org.obvaren.dddc.databinding.DialogAddPublishApproveBinding;
import org.obvaren.dddc.databinding.DialogCerficateBinding;
import org.obvaren.dddc.databinding.DialogChangeNumBinding;
import org.obvaren.dddc.databinding.DialogCodeItemBinding;
import org.obvaren.dddc.databinding.DialogLongclickDeleteBinding;
import org.obvaren.dddc.databinding.DialogOrderManageAgreerefundBinding;
import org.obvaren.dddc.databinding.DialogOrderManageChangepriceBinding;
import org.obvaren.dddc.databinding.DialogOrderManageClosereasonBinding;
import org.obvaren.dddc.databinding.DialogOrderManageEditBinding;
import org.obvaren.dddc.databinding.DialogProductAddEditBinding;
import org.obvaren.dddc.databinding.DialogProductAddEditTwoBinding;
import org.obvaren.dddc.databinding.DialogProductManageAddGroupBinding;
import org.obvaren.dddc.databinding.DialogProductManageAddNewGroupBinding;
import org.obvaren.dddc.databinding.DialogProductManageAddProductNumBinding;
import org.obvaren.dddc.databinding.DialogProductManageCommentShowBinding;
import org.obvaren.dddc.databinding.DialogProductManageShowBinding;
import org.obvaren.dddc.databinding.DialogShoppingChangetypeBinding;
import org.obvaren.dddc.databinding.DialogToolBinding;
import org.obvaren.dddc.databinding.FailureLayoutBinding;
import org.obvaren.dddc.databinding.Fragment1Binding;
import org.obvaren.dddc.databinding.Fragment2Binding;
import org.obvaren.dddc.databinding.Fragment3Binding;
import org.obvaren.dddc.databinding.Fragment4Binding;
import org.obvaren.dddc.databinding.FragmentActivityMyJoinBinding;
import org.obvaren.dddc.databinding.FragmentAddAliPayBinding;
import org.obvaren.dddc.databinding.FragmentApplyBinding;
import org.obvaren.dddc.databinding.FragmentAsktoBuyBinding;
import org.obvaren.dddc.databinding.FragmentCategoryProductBinding;
import org.obvaren.dddc.databinding.FragmentClassifyProductBinding;
import org.obvaren.dddc.databinding.FragmentCommentManageBinding;
import org.obvaren.dddc.databinding.FragmentCompanyProductlistBinding;
import org.obvaren.dddc.databinding.FragmentCouponManageBinding;
import org.obvaren.dddc.databinding.FragmentFragmentAppointCouponBinding;
import org.obvaren.dddc.databinding.FragmentFragmentAsktoBuyListBinding;
import org.obvaren.dddc.databinding.FragmentFragmentAsktoBuyListItemBinding;
import org.obvaren.dddc.databinding.FragmentFragmentAsktoBuyListShopBinding;
import org.obvaren.dddc.databinding.FragmentFragmentCompanyAsktoBuyBinding;
import org.obvaren.dddc.databinding.FragmentFragmentCompanyFriendCicleBinding;
import org.obvaren.dddc.databinding.FragmentFragmentCompanyHomeBinding;
import org.obvaren.dddc.databinding.FragmentFragmentCompanyHomeViewPagerBinding;
import org.obvaren.dddc.databinding.FragmentFragmentInformationBinding;
import org.obvaren.dddc.databinding.FragmentFragmentNearBinding;
import org.obvaren.dddc.databinding.FragmentFragmentOrderBinding;
import org.obvaren.dddc.databinding.FragmentFragmentShopClassifyListBinding;
import org.obvaren.dddc.databinding.FragmentFragmentShopCouponBinding;
import org.obvaren.dddc.databinding.FragmentFragmentSupplyListItemBinding;
import org.obvaren.dddc.databinding.FragmentFriendCicleBinding;
import org.obvaren.dddc.databinding.FragmentHome1Binding;
import org.obvaren.dddc.databinding.FragmentItemShopclassifyBinding;
import org.obvaren.dddc.databinding.FragmentMyAddBankCardBinding;
import org.obvaren.dddc.databinding.FragmentMyConnectionOneBinding;
import org.obvaren.dddc.databinding.FragmentMyConnectionTwoBinding;
import org.obvaren.dddc.databinding.FragmentMyNewBinding;
import org.obvaren.dddc.databinding.FragmentMyScoreBinding;
import org.obvaren.dddc.databinding.FragmentNeedListStateBinding;
import org.obvaren.dddc.databinding.FragmentOrderManagerBinding;
import org.obvaren.dddc.databinding.FragmentProductManageNewBinding;
import org.obvaren.dddc.databinding.FragmentShopClassifyListItemBinding;
import org.obvaren.dddc.databinding.FragmentShopclassifyBinding;
import org.obvaren.dddc.databinding.FragmentShoppingCartBinding;
import org.obvaren.dddc.databinding.FragmentSupplyBinding;
import org.obvaren.dddc.databinding.HadeAddActivityProductBinding;
import org.obvaren.dddc.databinding.HeadConfirmOrderAdressItemBinding;
import org.obvaren.dddc.databinding.HomeCarouselBinding;
import org.obvaren.dddc.databinding.HomeFooterRvBinding;
import org.obvaren.dddc.databinding.HomeListviewFooterBinding;
import org.obvaren.dddc.databinding.HomeListviewHeadBinding;
import org.obvaren.dddc.databinding.ItemBottomBinding;
import org.obvaren.dddc.databinding.ItemConfirmBottomBinding;
import org.obvaren.dddc.databinding.ItemProductActivityUrlBinding;
import org.obvaren.dddc.databinding.PopupwindowHomeWyqBinding;
import org.obvaren.dddc.databinding.PopuviewProductBinding;
import org.obvaren.dddc.databinding.RecyclerviewAddStandardsViewHeadBinding;
import org.obvaren.dddc.databinding.RecyclerviewAddStandardsViewItemBinding;
import org.obvaren.dddc.databinding.RecyclerviewGetCouponFootBinding;
import org.obvaren.dddc.databinding.RecyclerviewTiemLimitHeadBinding;
import org.obvaren.dddc.databinding.RecycleviewAddProductHeadImgItemItemBinding;
import org.obvaren.dddc.databinding.RecycleviewAddProductHeadItemItemBinding;
import org.obvaren.dddc.databinding.RvInformationsHadeItemBinding;

/**
 * Package-private, so only code in android.databinding can create or call it. Its methods are pure
 * lookups over fixed switch tables and one static array, so each result depends only on the
 * arguments passed. One instance can therefore serve any number of calls.
 */
class DataBinderMapper {
  /**
   * Static, final and set from a literal, so this is a compile-time constant. Any code in the
   * package that reads it has the value 15 folded in when that code is compiled, not fetched at
   * run time. Changing the number only reaches readers that are compiled again.
   */
  final static int TARGET_MIN_SDK = 15;
  /**
   * Takes nothing and sets nothing, because the class keeps no per-instance fields. Separately
   * constructed instances answer every lookup identically.
   */
  public DataBinderMapper() {
  }
  /**
   * Chooses the binding class by exact equality of layoutId with one R.layout constant and returns
   * whatever that class's bind(view, bindingComponent) returns. The view is expected to be the
   * root of a hierarchy inflated from that same layout. bindingComponent is passed on unchanged,
   * so any check on it happens inside bind, not here. An id equal to none of the listed constants
   * leaves the switch and yields null. That includes the 0 that getLayoutId returns for an unknown
   * tag.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An int switch jumps straight to the label equal to its value, so the order of the cases has
    // no effect on the result. Every label must be a distinct constant expression. The R.layout
    // fields therefore have to be compile-time constants, and two layouts sharing one value would
    // stop the class compiling.
    switch(layoutId) {
      // Each case returns at once, so there is no fall-through and no break is needed. For
      // example, layoutId equal to R.layout.activity_account_security runs only
      // ActivityAccountSecurityBinding.bind(view, bindingComponent) and hands that result straight
      // back.
      case org.obvaren.dddc.R.layout.activity_account_security:return ActivityAccountSecurityBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_activity_about_app:return ActivityActivityAboutAppBinding.bind(view, bindingComponent);
      // A repeated word in a name, as in activity_activity_as_to_buy_detail, is simply part of
      // that layout's name. The switch compares int values only, so no part of the name is ever
      // parsed or matched here.
      case org.obvaren.dddc.R.layout.activity_activity_as_to_buy_detail:return ActivityActivityAsToBuyDetailBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_activity_seek:return ActivityActivitySeekBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_add_activity_product:return ActivityAddActivityProductBinding.bind(view, bindingComponent);
      // activity_add_ask_to_buy and activity_add_ask_to_buy_arelease on the next line are two
      // constants bound by two classes. A view inflated from one but passed with the other's id
      // goes to the other class's bind, because the id alone selects the case.
      case org.obvaren.dddc.R.layout.activity_add_ask_to_buy:return ActivityAddAskToBuyBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_add_ask_to_buy_arelease:return ActivityAddAskToBuyAreleaseBinding.bind(view, bindingComponent);
      // activity_add_freight_template and activity_add_freight_template_selest_courier share a
      // prefix but not an id. A longer name never inherits the shorter one's case, and each needs
      // its own import and its own label.
      case org.obvaren.dddc.R.layout.activity_add_freight_template:return ActivityAddFreightTemplateBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_add_freight_template_selest_courier:return ActivityAddFreightTemplateSelestCourierBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_add_new_coupon:return ActivityAddNewCouponBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_add_produ_ctselect_category:return ActivityAddProduCtselectCategoryBinding.bind(view, bindingComponent);
      // activity_add_product here and activity_add_products two lines down differ only by a
      // trailing s. A caller passing the wrong one of the two constants still matches a case, just
      // the other binding class, so such a mix-up does not show up as a null result.
      case org.obvaren.dddc.R.layout.activity_add_product:return ActivityAddProductBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_add_product_message:return ActivityAddProductMessageBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_add_products:return ActivityAddProductsBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_add_publish:return ActivityAddPublishBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_add_standards:return ActivityAddStandardsBinding.bind(view, bindingComponent);
      // Adding a layout to this mapping takes both an import of its binding class and a case here.
      // Without the case, its id falls through to the null return even though the binding class
      // exists.
      case org.obvaren.dddc.R.layout.activity_address:return ActivityAddressBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_address_edit:return ActivityAddressEditBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_advertisement:return ActivityAdvertisementBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_app_letter:return ActivityAppLetterBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_apply_classify:return ActivityApplyClassifyBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_apply_company:return ActivityApplyCompanyBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_apply_detail:return ActivityApplyDetailBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_apply_submit:return ActivityApplySubmitBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_ask_to_buy:return ActivityAskToBuyBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_ask_to_buy_classify:return ActivityAskToBuyClassifyBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_ask_to_buy_manage:return ActivityAskToBuyManageBinding.bind(view, bindingComponent);
      // activity_asktobuy_selectionsort and activity_selection_sort further down are separate
      // entries. Name similarity gives no shared handling, and each id reaches only its own bind
      // call.
      case org.obvaren.dddc.R.layout.activity_asktobuy_selectionsort:return ActivityAsktobuySelectionsortBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_authentication:return ActivityAuthenticationBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_category:return ActivityCategoryBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_category_product:return ActivityCategoryProductBinding.bind(view, bindingComponent);
      // The digit in activity_circle_message1 is part of both the layout name and the class name
      // ActivityCircleMessage1Binding. The switch gives it no index meaning.
      case org.obvaren.dddc.R.layout.activity_circle_message1:return ActivityCircleMessage1Binding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_classify_product:return ActivityClassifyProductBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_clear_cache:return ActivityClearCacheBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_comment:return ActivityCommentBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_company:return ActivityCompanyBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_company_add:return ActivityCompanyAddBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_company_certificate:return ActivityCompanyCertificateBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_company_contact_my:return ActivityCompanyContactMyBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_company_introduce:return ActivityCompanyIntroduceBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_company_introduce_edit:return ActivityCompanyIntroduceEditBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_company_new:return ActivityCompanyNewBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_company_new_product_search:return ActivityCompanyNewProductSearchBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_company_photo:return ActivityCompanyPhotoBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_company_photo_perview:return ActivityCompanyPhotoPerviewBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_confirm_order:return ActivityConfirmOrderBinding.bind(view, bindingComponent);
      // activity_coupon_detail and activity_coupon_detail_new on the next line each map to their
      // own class. Passing R.layout.activity_coupon_detail_new returns
      // ActivityCouponDetailNewBinding, never ActivityCouponDetailBinding.
      case org.obvaren.dddc.R.layout.activity_coupon_detail:return ActivityCouponDetailBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_coupon_detail_new:return ActivityCouponDetailNewBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_coupon_manage:return ActivityCouponManageBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_coupon_manage_detail:return ActivityCouponManageDetailBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_custom_guide:return ActivityCustomGuideBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_feedback:return ActivityFeedbackBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_filtrate_good:return ActivityFiltrateGoodBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_filtrate_logistics:return ActivityFiltrateLogisticsBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_filtrate_truck:return ActivityFiltrateTruckBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_focus_person:return ActivityFocusPersonBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_focus_person_detail:return ActivityFocusPersonDetailBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_forgetpassword:return ActivityForgetpasswordBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_freight_template:return ActivityFreightTemplateBinding.bind(view, bindingComponent);
      // The activity_friend_cicle names here and on the next five lines are six distinct layouts.
      // Each id returns its own binding class, for example
      // R.layout.activity_friend_cicle_publish_new gives ActivityFriendCiclePublishNewBinding.
      case org.obvaren.dddc.R.layout.activity_friend_cicle:return ActivityFriendCicleBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_friend_cicle_detail:return ActivityFriendCicleDetailBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_friend_cicle_history:return ActivityFriendCicleHistoryBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_friend_cicle_history_new:return ActivityFriendCicleHistoryNewBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_friend_cicle_publish:return ActivityFriendCiclePublishBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_friend_cicle_publish_new:return ActivityFriendCiclePublishNewBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_get_coupon:return ActivityGetCouponBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_get_new_coupon:return ActivityGetNewCouponBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_goods_index:return ActivityGoodsIndexBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_history_coupon:return ActivityHistoryCouponBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_image_single_show:return ActivityImageSingleShowBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_image_view_text:return ActivityImageViewTextBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_image_webpreview:return ActivityImageWebpreviewBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_industry_circle_message:return ActivityIndustryCircleMessageBinding.bind(view, bindingComponent);
      // activity_information_details and activity_informations_details two lines down differ by
      // one letter. Both are kept, and because matching is on the int value a spelling slip in the
      // caller's constant silently picks the other class.
      case org.obvaren.dddc.R.layout.activity_information_details:return ActivityInformationDetailsBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_information_reply:return ActivityInformationReplyBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_informations_details:return ActivityInformationsDetailsBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_jpush_we:return ActivityJpushWeBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_login:return ActivityLoginBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_logistics:return ActivityLogisticsBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_logistics_index:return ActivityLogisticsIndexBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_main_home:return ActivityMainHomeBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_manage_comment:return ActivityManageCommentBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_map_search:return ActivityMapSearchBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_marketing:return ActivityMarketingBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_member_recharge:return ActivityMemberRechargeBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_member_recharge_new:return ActivityMemberRechargeNewBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_my_add_acount:return ActivityMyAddAcountBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_my_bill:return ActivityMyBillBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_my_collect:return ActivityMyCollectBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_my_commission:return ActivityMyCommissionBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_my_connection:return ActivityMyConnectionBinding.bind(view, bindingComponent);
      // activity_my_coupon and activity_my_coupon_new_new are independent entries. Code that
      // switches from one layout to the other must also expect the other binding type back from
      // this method.
      case org.obvaren.dddc.R.layout.activity_my_coupon:return ActivityMyCouponBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_my_coupon_new_new:return ActivityMyCouponNewNewBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_my_manage_account:return ActivityMyManageAccountBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_my_message:return ActivityMyMessageBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_my_payment_details:return ActivityMyPaymentDetailsBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_my_score:return ActivityMyScoreBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_my_select_account:return ActivityMySelectAccountBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_my_shop_withdrawal:return ActivityMyShopWithdrawalBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_my_top_up:return ActivityMyTopUpBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_my_withdrawal:return ActivityMyWithdrawalBinding.bind(view, bindingComponent);
      // activity_mywallet has no underscore between its words, and its class is
      // ActivityMywalletBinding. The class name follows the layout name exactly, and this switch
      // does not normalise either one.
      case org.obvaren.dddc.R.layout.activity_mywallet:return ActivityMywalletBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_news_message:return ActivityNewsMessageBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_order:return ActivityOrderBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_order_delivery:return ActivityOrderDeliveryBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_order_details:return ActivityOrderDetailsBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_order_look_reason:return ActivityOrderLookReasonBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_order_manage_detail:return ActivityOrderManageDetailBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_order_manage_search:return ActivityOrderManageSearchBinding.bind(view, bindingComponent);
      // activity_order_manager and the activity_order_manage_detail and
      // activity_order_manage_search cases above it are separate ids. A result for one can only be
      // cast to that layout's own binding class, because each case returns a different type.
      case org.obvaren.dddc.R.layout.activity_order_manager:return ActivityOrderManagerBinding.bind(view, bindingComponent);
      // activity_overlay, activity_overlay_map and activity_overlay_map_background are three
      // cases. The longest matching prefix plays no part, because selection is by integer
      // equality.
      case org.obvaren.dddc.R.layout.activity_overlay:return ActivityOverlayBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_overlay_map:return ActivityOverlayMapBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_overlay_map_background:return ActivityOverlayMapBackgroundBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_pay_success:return ActivityPaySuccessBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_pay_success_order_details:return ActivityPaySuccessOrderDetailsBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_pc_backstage:return ActivityPcBackstageBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_person_data:return ActivityPersonDataBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_personal_certificate:return ActivityPersonalCertificateBinding.bind(view, bindingComponent);
      // activity_product comes before activity_product_attribute_set here, while the import list
      // has them the other way round. Neither order matters: imports only make the names visible,
      // and switch labels are matched by value.
      case org.obvaren.dddc.R.layout.activity_product:return ActivityProductBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_product_attribute_set:return ActivityProductAttributeSetBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_product_comment:return ActivityProductCommentBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_product_detail:return ActivityProductDetailBinding.bind(view, bindingComponent);
      // activity_product_details_dialog is in the activity_ group despite containing dialog. It is
      // bound exactly like its neighbours, since no case inspects what kind of screen a layout is.
      case org.obvaren.dddc.R.layout.activity_product_details_dialog:return ActivityProductDetailsDialogBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_product_image_view_text:return ActivityProductImageViewTextBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_product_manage:return ActivityProductManageBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_product_manage_comment_detail:return ActivityProductManageCommentDetailBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_product_manage_comment_list:return ActivityProductManageCommentListBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_product_manage_comment_reply:return ActivityProductManageCommentReplyBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_product_manage_group_product_list:return ActivityProductManageGroupProductListBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_product_manage_group_setting:return ActivityProductManageGroupSettingBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_product_manage_new:return ActivityProductManageNewBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_product_manage_search:return ActivityProductManageSearchBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_product_message:return ActivityProductMessageBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_publish_goods:return ActivityPublishGoodsBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_publish_logistics:return ActivityPublishLogisticsBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_publish_truck:return ActivityPublishTruckBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_publish_truck_second:return ActivityPublishTruckSecondBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_refuse_refund:return ActivityRefuseRefundBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_register:return ActivityRegisterBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_release:return ActivityReleaseBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_reset_password:return ActivityResetPasswordBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_score_product_list:return ActivityScoreProductListBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_search_enter:return ActivitySearchEnterBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_search_goods:return ActivitySearchGoodsBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_search_logistics:return ActivitySearchLogisticsBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_search_new:return ActivitySearchNewBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_search_result:return ActivitySearchResultBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_search_truck:return ActivitySearchTruckBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_secondary_classify:return ActivitySecondaryClassifyBinding.bind(view, bindingComponent);
      // activity_select_coupon and activity_select_couponnew are two entries.
      // R.layout.activity_select_couponnew returns ActivitySelectCouponnewBinding, with the
      // lower-case n carried into the class name.
      case org.obvaren.dddc.R.layout.activity_select_coupon:return ActivitySelectCouponBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_select_couponnew:return ActivitySelectCouponnewBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_select_open_account:return ActivitySelectOpenAccountBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_selection_sort:return ActivitySelectionSortBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_set_address_map:return ActivitySetAddressMapBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_shop_classify:return ActivityShopClassifyBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_shop_management:return ActivityShopManagementBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_shopping_car:return ActivityShoppingCarBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_site_message_detail:return ActivitySiteMessageDetailBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_string:return ActivityStringBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_success_in:return ActivitySuccessInBinding.bind(view, bindingComponent);
      // activity_test and activity_test2 on the next line sit in the same table as every other
      // layout. Their ids resolve to ActivityTestBinding and ActivityTest2Binding with no special
      // treatment.
      case org.obvaren.dddc.R.layout.activity_test:return ActivityTestBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_test2:return ActivityTest2Binding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_timelimit:return ActivityTimelimitBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_truck_index:return ActivityTruckIndexBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_truck_second:return ActivityTruckSecondBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_user_agreement:return ActivityUserAgreementBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_web:return ActivityWebBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_web_new:return ActivityWebNewBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_welcome:return ActivityWelcomeBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_withdrawals_losgs:return ActivityWithdrawalsLosgsBinding.bind(view, bindingComponent);
      // The three activity_wyq names here are matched like any others. Their binding classes keep
      // the same segment as ActivityWyq in the class name.
      case org.obvaren.dddc.R.layout.activity_wyq_confirm_order:return ActivityWyqConfirmOrderBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_wyq_product_detail:return ActivityWyqProductDetailBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.activity_wyq_score_history:return ActivityWyqScoreHistoryBinding.bind(view, bindingComponent);
      // From here the layout names no longer start with activity_. company_home_head, the dialog_,
      // fragment_, home_, item_ and recycler names are all handled exactly like the activity_
      // layouts, by one bind call per id.
      case org.obvaren.dddc.R.layout.company_home_head:return CompanyHomeHeadBinding.bind(view, bindingComponent);
      // Dialog layouts go through the same bind(view, bindingComponent) call as the activity_
      // layouts. The caller supplies the root view inflated from that dialog layout and gets the
      // binding back the same way.
      case org.obvaren.dddc.R.layout.dialog_activity_join_delete:return DialogActivityJoinDeleteBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.dialog_activity_join_select:return DialogActivityJoinSelectBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.dialog_add_publish_approve:return DialogAddPublishApproveBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.dialog_cerficate:return DialogCerficateBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.dialog_change_num:return DialogChangeNumBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.dialog_code_item:return DialogCodeItemBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.dialog_longclick_delete:return DialogLongclickDeleteBinding.bind(view, bindingComponent);
      // The four dialog_order_manage_ layouts here and on the next three lines each have their own
      // binding class. For example, R.layout.dialog_order_manage_changeprice returns
      // DialogOrderManageChangepriceBinding.
      case org.obvaren.dddc.R.layout.dialog_order_manage_agreerefund:return DialogOrderManageAgreerefundBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.dialog_order_manage_changeprice:return DialogOrderManageChangepriceBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.dialog_order_manage_closereason:return DialogOrderManageClosereasonBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.dialog_order_manage_edit:return DialogOrderManageEditBinding.bind(view, bindingComponent);
      // dialog_product_add_edit and dialog_product_add_edit_two are two separate layouts. A caller
      // holding the wrong id binds the view with the other class, so the id must match the layout
      // actually inflated.
      case org.obvaren.dddc.R.layout.dialog_product_add_edit:return DialogProductAddEditBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.dialog_product_add_edit_two:return DialogProductAddEditTwoBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.dialog_product_manage_add_group:return DialogProductManageAddGroupBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.dialog_product_manage_add_new_group:return DialogProductManageAddNewGroupBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.dialog_product_manage_add_product_num:return DialogProductManageAddProductNumBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.dialog_product_manage_comment_show:return DialogProductManageCommentShowBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.dialog_product_manage_show:return DialogProductManageShowBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.dialog_shopping_changetype:return DialogShoppingChangetypeBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.dialog_tool:return DialogToolBinding.bind(view, bindingComponent);
      // failure_layout falls alphabetically between the dialog_ and fragment names and is bound
      // like any other layout. Nothing in this method treats it as an error path or returns it as
      // a fallback.
      case org.obvaren.dddc.R.layout.failure_layout:return FailureLayoutBinding.bind(view, bindingComponent);
      // fragment1 through fragment4 are four layouts with four binding classes. Their ids are not
      // guaranteed to be consecutive, so each needs its own case; computing R.layout.fragment1 + 1
      // is not a valid way to reach fragment2.
      case org.obvaren.dddc.R.layout.fragment1:return Fragment1Binding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment2:return Fragment2Binding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment3:return Fragment3Binding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment4:return Fragment4Binding.bind(view, bindingComponent);
      // fragment_activity_my_join contains the word activity but carries the fragment_ prefix. Its
      // class FragmentActivityMyJoinBinding is named from the full layout name.
      case org.obvaren.dddc.R.layout.fragment_activity_my_join:return FragmentActivityMyJoinBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_add_ali_pay:return FragmentAddAliPayBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_apply:return FragmentApplyBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_askto_buy:return FragmentAsktoBuyBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_category_product:return FragmentCategoryProductBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_classify_product:return FragmentClassifyProductBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_comment_manage:return FragmentCommentManageBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_company_productlist:return FragmentCompanyProductlistBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_coupon_manage:return FragmentCouponManageBinding.bind(view, bindingComponent);
      // Doubled words in names such as fragment_fragment_appoint_coupon are literal parts of the
      // layout name. They appear unchanged in the binding class
      // FragmentFragmentAppointCouponBinding.
      case org.obvaren.dddc.R.layout.fragment_fragment_appoint_coupon:return FragmentFragmentAppointCouponBinding.bind(view, bindingComponent);
      // fragment_fragment_askto_buy_list and its _item and _shop variants on the next two lines
      // are three ids. A list layout and its item layout therefore bind to different classes, and
      // each view must be paired with its own id.
      case org.obvaren.dddc.R.layout.fragment_fragment_askto_buy_list:return FragmentFragmentAsktoBuyListBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_fragment_askto_buy_list_item:return FragmentFragmentAsktoBuyListItemBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_fragment_askto_buy_list_shop:return FragmentFragmentAsktoBuyListShopBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_fragment_company_askto_buy:return FragmentFragmentCompanyAsktoBuyBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_fragment_company_friend_cicle:return FragmentFragmentCompanyFriendCicleBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_fragment_company_home:return FragmentFragmentCompanyHomeBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_fragment_company_home_view_pager:return FragmentFragmentCompanyHomeViewPagerBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_fragment_information:return FragmentFragmentInformationBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_fragment_near:return FragmentFragmentNearBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_fragment_order:return FragmentFragmentOrderBinding.bind(view, bindingComponent);
      // fragment_fragment_shop_classify_list, fragment_item_shopclassify,
      // fragment_shop_classify_list_item and fragment_shopclassify below are four distinct layouts
      // with near-identical names. Only the exact R.layout constant decides which class is
      // returned.
      case org.obvaren.dddc.R.layout.fragment_fragment_shop_classify_list:return FragmentFragmentShopClassifyListBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_fragment_shop_coupon:return FragmentFragmentShopCouponBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_fragment_supply_list_item:return FragmentFragmentSupplyListItemBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_friend_cicle:return FragmentFriendCicleBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_home1:return FragmentHome1Binding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_item_shopclassify:return FragmentItemShopclassifyBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_my_add_bank_card:return FragmentMyAddBankCardBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_my_connection_one:return FragmentMyConnectionOneBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_my_connection_two:return FragmentMyConnectionTwoBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_my_new:return FragmentMyNewBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_my_score:return FragmentMyScoreBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_need_list_state:return FragmentNeedListStateBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_order_manager:return FragmentOrderManagerBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_product_manage_new:return FragmentProductManageNewBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_shop_classify_list_item:return FragmentShopClassifyListItemBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_shopclassify:return FragmentShopclassifyBinding.bind(view, bindingComponent);
      // fragment_shopping_cart here and activity_shopping_car earlier differ in both prefix and
      // ending. They return FragmentShoppingCartBinding and ActivityShoppingCarBinding
      // respectively.
      case org.obvaren.dddc.R.layout.fragment_shopping_cart:return FragmentShoppingCartBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.fragment_supply:return FragmentSupplyBinding.bind(view, bindingComponent);
      // hade_add_activity_product is matched as written; its class is
      // HadeAddActivityProductBinding. The same hade spelling appears in rv_informations_hade_item
      // at the end of this switch.
      case org.obvaren.dddc.R.layout.hade_add_activity_product:return HadeAddActivityProductBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.head_confirm_order_adress_item:return HeadConfirmOrderAdressItemBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.home_carousel:return HomeCarouselBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.home_footer_rv:return HomeFooterRvBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.home_listview_footer:return HomeListviewFooterBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.home_listview_head:return HomeListviewHeadBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.item_bottom:return ItemBottomBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.item_confirm_bottom:return ItemConfirmBottomBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.item_product_activity_url:return ItemProductActivityUrlBinding.bind(view, bindingComponent);
      // popupwindow_home_wyq and popuview_product on the next line use different prefixes. Each is
      // still a plain case keyed by its own constant.
      case org.obvaren.dddc.R.layout.popupwindow_home_wyq:return PopupwindowHomeWyqBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.popuview_product:return PopuviewProductBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.recyclerview_add_standards_view_head:return RecyclerviewAddStandardsViewHeadBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.recyclerview_add_standards_view_item:return RecyclerviewAddStandardsViewItemBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.recyclerview_get_coupon_foot:return RecyclerviewGetCouponFootBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.recyclerview_tiem_limit_head:return RecyclerviewTiemLimitHeadBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.recycleview_add_product_head_img_item_item:return RecycleviewAddProductHeadImgItemItemBinding.bind(view, bindingComponent);
      case org.obvaren.dddc.R.layout.recycleview_add_product_head_item_item:return RecycleviewAddProductHeadItemItemBinding.bind(view, bindingComponent);
      // The last case. An id larger or smaller than any listed constant is never range-checked; it
      // simply matches no label and continues to the null return below.
      case org.obvaren.dddc.R.layout.rv_informations_hade_item:return RvInformationsHadeItemBinding.bind(view, bindingComponent);
    }
    // Reached only when layoutId matched no case; nothing here throws for an unknown id, so
    // callers must check the result for null. For example, getDataBinder(component, view, 0) skips
    // every label, because no resource id is 0, and returns null.
    return null;
  }
  /**
   * This overload takes an array of root views, ignores all three arguments and always returns
   * null. No layout is bound through a multi-view path in this class, and a caller using it gets
   * null even for ids the single-view overload accepts.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }
  // Maps a layout tag such as "layout/activity_login_0" to its layout id, 0 when unknown.
  int getLayoutId(String tag) {
    // A switch on a String calls hashCode on its value, so a null tag would throw
    // NullPointerException. The guard returns 0 first, which gives null and unknown tags the same
    // answer.
    if (tag == null) {
      // 0 serves as the not-found value because valid Android resource ids are never 0. When
      // passed on to getDataBinder it matches no case there and produces null.
      return 0;
    }
    // A String switch compares by hashCode and then equals, so matching is exact and
    // case-sensitive. "layout/activity_login_0" gives R.layout.activity_login.
    // "layout/Activity_login_0", "activity_login_0" without the prefix, and
    // "layout/activity_login_1" all reach default and return 0.
    switch(tag) {
      // Each tag is "layout/" plus the layout name plus "_0", and only the _0 suffix appears in
      // this table. The cases are not alphabetical, but as with any switch the order does not
      // change which case a tag selects. A returned value such as R.layout.fragment_apply is an
      // R.layout constant that getDataBinder also switches on.
      case "layout/fragment_apply_0":
        return org.obvaren.dddc.R.layout.fragment_apply;
      case "layout/activity_shopping_car_0":
        return org.obvaren.dddc.R.layout.activity_shopping_car;
      case "layout/activity_order_manage_search_0":
        return org.obvaren.dddc.R.layout.activity_order_manage_search;
      case "layout/activity_product_manage_new_0":
        return org.obvaren.dddc.R.layout.activity_product_manage_new;
      case "layout/home_footer_rv_0":
        return org.obvaren.dddc.R.layout.home_footer_rv;
      case "layout/recycleview_add_product_head_item_item_0":
        return org.obvaren.dddc.R.layout.recycleview_add_product_head_item_item;
      case "layout/activity_address_0":
        return org.obvaren.dddc.R.layout.activity_address;
      case "layout/activity_apply_submit_0":
        return org.obvaren.dddc.R.layout.activity_apply_submit;
      case "layout/activity_logistics_index_0":
        return org.obvaren.dddc.R.layout.activity_logistics_index;
      case "layout/activity_activity_about_app_0":
        return org.obvaren.dddc.R.layout.activity_activity_about_app;
      // "layout/activity_test2_0" shows how a tag is built. Removing the 7-character "layout/"
      // prefix and the 2-character "_0" suffix leaves activity_test2, so the digit before _0
      // belongs to the name and is not a suffix.
      case "layout/activity_test2_0":
        return org.obvaren.dddc.R.layout.activity_test2;
      case "layout/fragment_shop_classify_list_item_0":
        return org.obvaren.dddc.R.layout.fragment_shop_classify_list_item;
      case "layout/activity_shop_management_0":
        return org.obvaren.dddc.R.layout.activity_shop_management;
      case "layout/activity_site_message_detail_0":
        return org.obvaren.dddc.R.layout.activity_site_message_detail;
      case "layout/activity_my_coupon_new_new_0":
        return org.obvaren.dddc.R.layout.activity_my_coupon_new_new;
      case "layout/activity_order_manage_detail_0":
        return org.obvaren.dddc.R.layout.activity_order_manage_detail;
      case "layout/dialog_shopping_changetype_0":
        return org.obvaren.dddc.R.layout.dialog_shopping_changetype;
      case "layout/activity_my_withdrawal_0":
        return org.obvaren.dddc.R.layout.activity_my_withdrawal;
      case "layout/dialog_order_manage_changeprice_0":
        return org.obvaren.dddc.R.layout.dialog_order_manage_changeprice;
      case "layout/activity_industry_circle_message_0":
        return org.obvaren.dddc.R.layout.activity_industry_circle_message;
      case "layout/activity_asktobuy_selectionsort_0":
        return org.obvaren.dddc.R.layout.activity_asktobuy_selectionsort;
      case "layout/activity_filtrate_good_0":
        return org.obvaren.dddc.R.layout.activity_filtrate_good;
      case "layout/activity_member_recharge_0":
        return org.obvaren.dddc.R.layout.activity_member_recharge;
      case "layout/activity_image_webpreview_0":
        return org.obvaren.dddc.R.layout.activity_image_webpreview;
      case "layout/activity_order_0":
        return org.obvaren.dddc.R.layout.activity_order;
      case "layout/activity_logistics_0":
        return org.obvaren.dddc.R.layout.activity_logistics;
      case "layout/activity_my_collect_0":
        return org.obvaren.dddc.R.layout.activity_my_collect;
      case "layout/activity_filtrate_truck_0":
        return org.obvaren.dddc.R.layout.activity_filtrate_truck;
      case "layout/activity_product_manage_group_setting_0":
        return org.obvaren.dddc.R.layout.activity_product_manage_group_setting;
      case "layout/activity_image_single_show_0":
        return org.obvaren.dddc.R.layout.activity_image_single_show;
      case "layout/activity_web_0":
        return org.obvaren.dddc.R.layout.activity_web;
      // "layout/fragment_my_connection_one_0" and the _two tag on the next case are separate
      // strings, and "layout/activity_my_connection_0" follows them. Each returns its own id, with
      // no prefix sharing between them.
      case "layout/fragment_my_connection_one_0":
        return org.obvaren.dddc.R.layout.fragment_my_connection_one;
      case "layout/fragment_my_connection_two_0":
        return org.obvaren.dddc.R.layout.fragment_my_connection_two;
      case "layout/activity_my_connection_0":
        return org.obvaren.dddc.R.layout.activity_my_connection;
      case "layout/activity_freight_template_0":
        return org.obvaren.dddc.R.layout.activity_freight_template;
      case "layout/activity_clear_cache_0":
        return org.obvaren.dddc.R.layout.activity_clear_cache;
      case "layout/activity_wyq_score_history_0":
        return org.obvaren.dddc.R.layout.activity_wyq_score_history;
      case "layout/activity_product_image_view_text_0":
        return org.obvaren.dddc.R.layout.activity_product_image_view_text;
      case "layout/activity_map_search_0":
        return org.obvaren.dddc.R.layout.activity_map_search;
      case "layout/failure_layout_0":
        return org.obvaren.dddc.R.layout.failure_layout;
      case "layout/dialog_activity_join_delete_0":
        return org.obvaren.dddc.R.layout.dialog_activity_join_delete;
      case "layout/activity_pay_success_0":
        return org.obvaren.dddc.R.layout.activity_pay_success;
      case "layout/fragment_fragment_company_home_0":
        return org.obvaren.dddc.R.layout.fragment_fragment_company_home;
      case "layout/fragment_classify_product_0":
        return org.obvaren.dddc.R.layout.fragment_classify_product;
      case "layout/activity_reset_password_0":
        return org.obvaren.dddc.R.layout.activity_reset_password;
      case "layout/activity_add_publish_0":
        return org.obvaren.dddc.R.layout.activity_add_publish;
      case "layout/activity_pay_success_order_details_0":
        return org.obvaren.dddc.R.layout.activity_pay_success_order_details;
      case "layout/activity_add_standards_0":
        return org.obvaren.dddc.R.layout.activity_add_standards;
      case "layout/dialog_product_manage_add_group_0":
        return org.obvaren.dddc.R.layout.dialog_product_manage_add_group;
      case "layout/activity_my_top_up_0":
        return org.obvaren.dddc.R.layout.activity_my_top_up;
      case "layout/activity_success_in_0":
        return org.obvaren.dddc.R.layout.activity_success_in;
      case "layout/activity_add_produ_ctselect_category_0":
        return org.obvaren.dddc.R.layout.activity_add_produ_ctselect_category;
      case "layout/activity_search_result_0":
        return org.obvaren.dddc.R.layout.activity_search_result;
      case "layout/activity_personal_certificate_0":
        return org.obvaren.dddc.R.layout.activity_personal_certificate;
      case "layout/activity_my_select_account_0":
        return org.obvaren.dddc.R.layout.activity_my_select_account;
      case "layout/activity_focus_person_0":
        return org.obvaren.dddc.R.layout.activity_focus_person;
      case "layout/activity_circle_message1_0":
        return org.obvaren.dddc.R.layout.activity_circle_message1;
      case "layout/recycleview_add_product_head_img_item_item_0":
        return org.obvaren.dddc.R.layout.recycleview_add_product_head_img_item_item;
      case "layout/dialog_order_manage_agreerefund_0":
        return org.obvaren.dddc.R.layout.dialog_order_manage_agreerefund;
      case "layout/dialog_activity_join_select_0":
        return org.obvaren.dddc.R.layout.dialog_activity_join_select;
      case "layout/activity_shop_classify_0":
        return org.obvaren.dddc.R.layout.activity_shop_classify;
      case "layout/activity_classify_product_0":
        return org.obvaren.dddc.R.layout.activity_classify_product;
      case "layout/activity_wyq_confirm_order_0":
        return org.obvaren.dddc.R.layout.activity_wyq_confirm_order;
      case "layout/activity_information_reply_0":
        return org.obvaren.dddc.R.layout.activity_information_reply;
      case "layout/activity_get_new_coupon_0":
        return org.obvaren.dddc.R.layout.activity_get_new_coupon;
      case "layout/activity_ask_to_buy_manage_0":
        return org.obvaren.dddc.R.layout.activity_ask_to_buy_manage;
      case "layout/activity_main_home_0":
        return org.obvaren.dddc.R.layout.activity_main_home;
      case "layout/activity_set_address_map_0":
        return org.obvaren.dddc.R.layout.activity_set_address_map;
      case "layout/activity_product_manage_search_0":
        return org.obvaren.dddc.R.layout.activity_product_manage_search;
      case "layout/activity_activity_seek_0":
        return org.obvaren.dddc.R.layout.activity_activity_seek;
      case "layout/activity_product_comment_0":
        return org.obvaren.dddc.R.layout.activity_product_comment;
      case "layout/activity_product_manage_0":
        return org.obvaren.dddc.R.layout.activity_product_manage;
      case "layout/activity_apply_company_0":
        return org.obvaren.dddc.R.layout.activity_apply_company;
      case "layout/activity_company_photo_perview_0":
        return org.obvaren.dddc.R.layout.activity_company_photo_perview;
      case "layout/activity_person_data_0":
        return org.obvaren.dddc.R.layout.activity_person_data;
      case "layout/activity_my_message_0":
        return org.obvaren.dddc.R.layout.activity_my_message;
      case "layout/activity_product_message_0":
        return org.obvaren.dddc.R.layout.activity_product_message;
      case "layout/activity_secondary_classify_0":
        return org.obvaren.dddc.R.layout.activity_secondary_classify;
      case "layout/activity_my_coupon_0":
        return org.obvaren.dddc.R.layout.activity_my_coupon;
      case "layout/dialog_longclick_delete_0":
        return org.obvaren.dddc.R.layout.dialog_longclick_delete;
      case "layout/item_product_activity_url_0":
        return org.obvaren.dddc.R.layout.item_product_activity_url;
      case "layout/activity_manage_comment_0":
        return org.obvaren.dddc.R.layout.activity_manage_comment;
      case "layout/activity_add_products_0":
        return org.obvaren.dddc.R.layout.activity_add_products;
      case "layout/popupwindow_home_wyq_0":
        return org.obvaren.dddc.R.layout.popupwindow_home_wyq;
      case "layout/activity_timelimit_0":
        return org.obvaren.dddc.R.layout.activity_timelimit;
      case "layout/activity_my_bill_0":
        return org.obvaren.dddc.R.layout.activity_my_bill;
      case "layout/activity_add_product_message_0":
        return org.obvaren.dddc.R.layout.activity_add_product_message;
      case "layout/activity_member_recharge_new_0":
        return org.obvaren.dddc.R.layout.activity_member_recharge_new;
      case "layout/activity_jpush_we_0":
        return org.obvaren.dddc.R.layout.activity_jpush_we;
      case "layout/dialog_cerficate_0":
        return org.obvaren.dddc.R.layout.dialog_cerficate;
      case "layout/activity_product_attribute_set_0":
        return org.obvaren.dddc.R.layout.activity_product_attribute_set;
      case "layout/dialog_code_item_0":
        return org.obvaren.dddc.R.layout.dialog_code_item;
      case "layout/fragment_askto_buy_0":
        return org.obvaren.dddc.R.layout.fragment_askto_buy;
      case "layout/fragment_fragment_shop_classify_list_0":
        return org.obvaren.dddc.R.layout.fragment_fragment_shop_classify_list;
      case "layout/fragment_order_manager_0":
        return org.obvaren.dddc.R.layout.fragment_order_manager;
      case "layout/activity_order_details_0":
        return org.obvaren.dddc.R.layout.activity_order_details;
      case "layout/activity_activity_as_to_buy_detail_0":
        return org.obvaren.dddc.R.layout.activity_activity_as_to_buy_detail;
      case "layout/dialog_product_manage_add_product_num_0":
        return org.obvaren.dddc.R.layout.dialog_product_manage_add_product_num;
      case "layout/fragment_comment_manage_0":
        return org.obvaren.dddc.R.layout.fragment_comment_manage;
      case "layout/home_carousel_0":
        return org.obvaren.dddc.R.layout.home_carousel;
      case "layout/activity_friend_cicle_publish_new_0":
        return org.obvaren.dddc.R.layout.activity_friend_cicle_publish_new;
      case "layout/fragment_coupon_manage_0":
        return org.obvaren.dddc.R.layout.fragment_coupon_manage;
      case "layout/dialog_product_manage_show_0":
        return org.obvaren.dddc.R.layout.dialog_product_manage_show;
      case "layout/activity_publish_logistics_0":
        return org.obvaren.dddc.R.layout.activity_publish_logistics;
      case "layout/activity_order_look_reason_0":
        return org.obvaren.dddc.R.layout.activity_order_look_reason;
      // A full trace: "layout/activity_login_0" returns R.layout.activity_login. getDataBinder
      // with that id and the inflated root view then returns ActivityLoginBinding.bind(view,
      // bindingComponent).
      case "layout/activity_login_0":
        return org.obvaren.dddc.R.layout.activity_login;
      case "layout/fragment_home1_0":
        return org.obvaren.dddc.R.layout.fragment_home1;
      case "layout/recyclerview_add_standards_view_head_0":
        return org.obvaren.dddc.R.layout.recyclerview_add_standards_view_head;
      case "layout/activity_search_new_0":
        return org.obvaren.dddc.R.layout.activity_search_new;
      case "layout/recyclerview_add_standards_view_item_0":
        return org.obvaren.dddc.R.layout.recyclerview_add_standards_view_item;
      case "layout/dialog_change_num_0":
        return org.obvaren.dddc.R.layout.dialog_change_num;
      case "layout/activity_informations_details_0":
        return org.obvaren.dddc.R.layout.activity_informations_details;
      case "layout/activity_comment_0":
        return org.obvaren.dddc.R.layout.activity_comment;
      case "layout/dialog_product_manage_comment_show_0":
        return org.obvaren.dddc.R.layout.dialog_product_manage_comment_show;
      case "layout/activity_search_logistics_0":
        return org.obvaren.dddc.R.layout.activity_search_logistics;
      case "layout/activity_company_0":
        return org.obvaren.dddc.R.layout.activity_company;
      case "layout/activity_select_coupon_0":
        return org.obvaren.dddc.R.layout.activity_select_coupon;
      case "layout/activity_my_score_0":
        return org.obvaren.dddc.R.layout.activity_my_score;
      case "layout/activity_advertisement_0":
        return org.obvaren.dddc.R.layout.activity_advertisement;
      case "layout/activity_product_manage_comment_reply_0":
        return org.obvaren.dddc.R.layout.activity_product_manage_comment_reply;
      case "layout/activity_add_freight_template_0":
        return org.obvaren.dddc.R.layout.activity_add_freight_template;
      case "layout/activity_add_new_coupon_0":
        return org.obvaren.dddc.R.layout.activity_add_new_coupon;
      case "layout/activity_my_commission_0":
        return org.obvaren.dddc.R.layout.activity_my_commission;
      case "layout/fragment_fragment_information_0":
        return org.obvaren.dddc.R.layout.fragment_fragment_information;
      case "layout/fragment_supply_0":
        return org.obvaren.dddc.R.layout.fragment_supply;
      case "layout/activity_product_detail_0":
        return org.obvaren.dddc.R.layout.activity_product_detail;
      case "layout/activity_score_product_list_0":
        return org.obvaren.dddc.R.layout.activity_score_product_list;
      case "layout/fragment_fragment_company_friend_cicle_0":
        return org.obvaren.dddc.R.layout.fragment_fragment_company_friend_cicle;
      case "layout/activity_goods_index_0":
        return org.obvaren.dddc.R.layout.activity_goods_index;
      case "layout/fragment_fragment_company_home_view_pager_0":
        return org.obvaren.dddc.R.layout.fragment_fragment_company_home_view_pager;
      case "layout/activity_friend_cicle_publish_0":
        return org.obvaren.dddc.R.layout.activity_friend_cicle_publish;
      case "layout/activity_company_introduce_0":
        return org.obvaren.dddc.R.layout.activity_company_introduce;
      case "layout/activity_add_activity_product_0":
        return org.obvaren.dddc.R.layout.activity_add_activity_product;
      case "layout/fragment_add_ali_pay_0":
        return org.obvaren.dddc.R.layout.fragment_add_ali_pay;
      case "layout/activity_feedback_0":
        return org.obvaren.dddc.R.layout.activity_feedback;
      case "layout/activity_add_ask_to_buy_0":
        return org.obvaren.dddc.R.layout.activity_add_ask_to_buy;
      case "layout/activity_add_freight_template_selest_courier_0":
        return org.obvaren.dddc.R.layout.activity_add_freight_template_selest_courier;
      case "layout/activity_mywallet_0":
        return org.obvaren.dddc.R.layout.activity_mywallet;
      case "layout/dialog_product_manage_add_new_group_0":
        return org.obvaren.dddc.R.layout.dialog_product_manage_add_new_group;
      case "layout/activity_search_enter_0":
        return org.obvaren.dddc.R.layout.activity_search_enter;
      case "layout/head_confirm_order_adress_item_0":
        return org.obvaren.dddc.R.layout.head_confirm_order_adress_item;
      case "layout/activity_product_0":
        return org.obvaren.dddc.R.layout.activity_product;
      case "layout/activity_company_introduce_edit_0":
        return org.obvaren.dddc.R.layout.activity_company_introduce_edit;
      case "layout/activity_publish_truck_0":
        return org.obvaren.dddc.R.layout.activity_publish_truck;
      case "layout/fragment_fragment_near_0":
        return org.obvaren.dddc.R.layout.fragment_fragment_near;
      // "layout/fragment1_0" through "layout/fragment4_0" on the next cases map to
      // fragment1..fragment4. A tag such as "layout/fragment5_0" matches none of them and returns
      // 0, since no pattern or range is applied.
      case "layout/fragment1_0":
        return org.obvaren.dddc.R.layout.fragment1;
      case "layout/fragment2_0":
        return org.obvaren.dddc.R.layout.fragment2;
      case "layout/fragment3_0":
        return org.obvaren.dddc.R.layout.fragment3;
      case "layout/fragment4_0":
        return org.obvaren.dddc.R.layout.fragment4;
      case "layout/activity_add_product_0":
        return org.obvaren.dddc.R.layout.activity_add_product;
      case "layout/fragment_fragment_askto_buy_list_item_0":
        return org.obvaren.dddc.R.layout.fragment_fragment_askto_buy_list_item;
      case "layout/activity_marketing_0":
        return org.obvaren.dddc.R.layout.activity_marketing;
      case "layout/fragment_fragment_company_askto_buy_0":
        return org.obvaren.dddc.R.layout.fragment_fragment_company_askto_buy;
      case "layout/activity_product_details_dialog_0":
        return org.obvaren.dddc.R.layout.activity_product_details_dialog;
      case "layout/fragment_fragment_order_0":
        return org.obvaren.dddc.R.layout.fragment_fragment_order;
      case "layout/activity_friend_cicle_history_0":
        return org.obvaren.dddc.R.layout.activity_friend_cicle_history;
      case "layout/fragment_friend_cicle_0":
        return org.obvaren.dddc.R.layout.fragment_friend_cicle;
      case "layout/fragment_fragment_askto_buy_list_0":
        return org.obvaren.dddc.R.layout.fragment_fragment_askto_buy_list;
      case "layout/activity_coupon_manage_detail_0":
        return org.obvaren.dddc.R.layout.activity_coupon_manage_detail;
      case "layout/dialog_tool_0":
        return org.obvaren.dddc.R.layout.dialog_tool;
      case "layout/activity_friend_cicle_0":
        return org.obvaren.dddc.R.layout.activity_friend_cicle;
      case "layout/activity_company_certificate_0":
        return org.obvaren.dddc.R.layout.activity_company_certificate;
      case "layout/recyclerview_get_coupon_foot_0":
        return org.obvaren.dddc.R.layout.recyclerview_get_coupon_foot;
      case "layout/activity_company_photo_0":
        return org.obvaren.dddc.R.layout.activity_company_photo;
      case "layout/activity_web_new_0":
        return org.obvaren.dddc.R.layout.activity_web_new;
      case "layout/activity_user_agreement_0":
        return org.obvaren.dddc.R.layout.activity_user_agreement;
      case "layout/activity_truck_index_0":
        return org.obvaren.dddc.R.layout.activity_truck_index;
      case "layout/activity_confirm_order_0":
        return org.obvaren.dddc.R.layout.activity_confirm_order;
      case "layout/activity_overlay_0":
        return org.obvaren.dddc.R.layout.activity_overlay;
      case "layout/activity_test_0":
        return org.obvaren.dddc.R.layout.activity_test;
      case "layout/recyclerview_tiem_limit_head_0":
        return org.obvaren.dddc.R.layout.recyclerview_tiem_limit_head;
      case "layout/activity_select_couponnew_0":
        return org.obvaren.dddc.R.layout.activity_select_couponnew;
      case "layout/activity_add_ask_to_buy_arelease_0":
        return org.obvaren.dddc.R.layout.activity_add_ask_to_buy_arelease;
      case "layout/fragment_fragment_askto_buy_list_shop_0":
        return org.obvaren.dddc.R.layout.fragment_fragment_askto_buy_list_shop;
      case "layout/item_confirm_bottom_0":
        return org.obvaren.dddc.R.layout.item_confirm_bottom;
      case "layout/activity_image_view_text_0":
        return org.obvaren.dddc.R.layout.activity_image_view_text;
      case "layout/fragment_shopclassify_0":
        return org.obvaren.dddc.R.layout.fragment_shopclassify;
      case "layout/fragment_fragment_shop_coupon_0":
        return org.obvaren.dddc.R.layout.fragment_fragment_shop_coupon;
      case "layout/activity_overlay_map_background_0":
        return org.obvaren.dddc.R.layout.activity_overlay_map_background;
      case "layout/activity_information_details_0":
        return org.obvaren.dddc.R.layout.activity_information_details;
      case "layout/activity_pc_backstage_0":
        return org.obvaren.dddc.R.layout.activity_pc_backstage;
      case "layout/dialog_add_publish_approve_0":
        return org.obvaren.dddc.R.layout.dialog_add_publish_approve;
      case "layout/activity_search_truck_0":
        return org.obvaren.dddc.R.layout.activity_search_truck;
      case "layout/activity_overlay_map_0":
        return org.obvaren.dddc.R.layout.activity_overlay_map;
      case "layout/activity_category_0":
        return org.obvaren.dddc.R.layout.activity_category;
      case "layout/activity_withdrawals_losgs_0":
        return org.obvaren.dddc.R.layout.activity_withdrawals_losgs;
      case "layout/activity_apply_classify_0":
        return org.obvaren.dddc.R.layout.activity_apply_classify;
      case "layout/fragment_product_manage_new_0":
        return org.obvaren.dddc.R.layout.fragment_product_manage_new;
      case "layout/activity_friend_cicle_history_new_0":
        return org.obvaren.dddc.R.layout.activity_friend_cicle_history_new;
      case "layout/company_home_head_0":
        return org.obvaren.dddc.R.layout.company_home_head;
      case "layout/activity_welcome_0":
        return org.obvaren.dddc.R.layout.activity_welcome;
      case "layout/activity_string_0":
        return org.obvaren.dddc.R.layout.activity_string;
      case "layout/dialog_product_add_edit_0":
        return org.obvaren.dddc.R.layout.dialog_product_add_edit;
      case "layout/activity_history_coupon_0":
        return org.obvaren.dddc.R.layout.activity_history_coupon;
      case "layout/activity_my_payment_details_0":
        return org.obvaren.dddc.R.layout.activity_my_payment_details;
      case "layout/fragment_fragment_appoint_coupon_0":
        return org.obvaren.dddc.R.layout.fragment_fragment_appoint_coupon;
      case "layout/activity_order_manager_0":
        return org.obvaren.dddc.R.layout.activity_order_manager;
      case "layout/activity_order_delivery_0":
        return org.obvaren.dddc.R.layout.activity_order_delivery;
      case "layout/activity_apply_detail_0":
        return org.obvaren.dddc.R.layout.activity_apply_detail;
      case "layout/activity_select_open_account_0":
        return org.obvaren.dddc.R.layout.activity_select_open_account;
      case "layout/activity_focus_person_detail_0":
        return org.obvaren.dddc.R.layout.activity_focus_person_detail;
      case "layout/activity_my_add_acount_0":
        return org.obvaren.dddc.R.layout.activity_my_add_acount;
      case "layout/activity_coupon_manage_0":
        return org.obvaren.dddc.R.layout.activity_coupon_manage;
      case "layout/activity_app_letter_0":
        return org.obvaren.dddc.R.layout.activity_app_letter;
      case "layout/activity_publish_truck_second_0":
        return org.obvaren.dddc.R.layout.activity_publish_truck_second;
      case "layout/fragment_my_new_0":
        return org.obvaren.dddc.R.layout.fragment_my_new;
      case "layout/activity_my_shop_withdrawal_0":
        return org.obvaren.dddc.R.layout.activity_my_shop_withdrawal;
      case "layout/activity_get_coupon_0":
        return org.obvaren.dddc.R.layout.activity_get_coupon;
      case "layout/fragment_company_productlist_0":
        return org.obvaren.dddc.R.layout.fragment_company_productlist;
      case "layout/activity_product_manage_comment_list_0":
        return org.obvaren.dddc.R.layout.activity_product_manage_comment_list;
      case "layout/activity_selection_sort_0":
        return org.obvaren.dddc.R.layout.activity_selection_sort;
      case "layout/dialog_product_add_edit_two_0":
        return org.obvaren.dddc.R.layout.dialog_product_add_edit_two;
      case "layout/dialog_order_manage_closereason_0":
        return org.obvaren.dddc.R.layout.dialog_order_manage_closereason;
      case "layout/fragment_item_shopclassify_0":
        return org.obvaren.dddc.R.layout.fragment_item_shopclassify;
      case "layout/activity_release_0":
        return org.obvaren.dddc.R.layout.activity_release;
      case "layout/activity_news_message_0":
        return org.obvaren.dddc.R.layout.activity_news_message;
      case "layout/fragment_my_score_0":
        return org.obvaren.dddc.R.layout.fragment_my_score;
      case "layout/activity_forgetpassword_0":
        return org.obvaren.dddc.R.layout.activity_forgetpassword;
      case "layout/fragment_shopping_cart_0":
        return org.obvaren.dddc.R.layout.fragment_shopping_cart;
      case "layout/activity_ask_to_buy_classify_0":
        return org.obvaren.dddc.R.layout.activity_ask_to_buy_classify;
      case "layout/hade_add_activity_product_0":
        return org.obvaren.dddc.R.layout.hade_add_activity_product;
      case "layout/activity_company_contact_my_0":
        return org.obvaren.dddc.R.layout.activity_company_contact_my;
      case "layout/activity_custom_guide_0":
        return org.obvaren.dddc.R.layout.activity_custom_guide;
      case "layout/activity_publish_goods_0":
        return org.obvaren.dddc.R.layout.activity_publish_goods;
      case "layout/home_listview_footer_0":
        return org.obvaren.dddc.R.layout.home_listview_footer;
      case "layout/activity_product_manage_comment_detail_0":
        return org.obvaren.dddc.R.layout.activity_product_manage_comment_detail;
      case "layout/fragment_category_product_0":
        return org.obvaren.dddc.R.layout.fragment_category_product;
      case "layout/item_bottom_0":
        return org.obvaren.dddc.R.layout.item_bottom;
      case "layout/activity_truck_second_0":
        return org.obvaren.dddc.R.layout.activity_truck_second;
      case "layout/activity_account_security_0":
        return org.obvaren.dddc.R.layout.activity_account_security;
      case "layout/activity_company_new_product_search_0":
        return org.obvaren.dddc.R.layout.activity_company_new_product_search;
      case "layout/activity_friend_cicle_detail_0":
        return org.obvaren.dddc.R.layout.activity_friend_cicle_detail;
      case "layout/activity_wyq_product_detail_0":
        return org.obvaren.dddc.R.layout.activity_wyq_product_detail;
      case "layout/fragment_activity_my_join_0":
        return org.obvaren.dddc.R.layout.fragment_activity_my_join;
      case "layout/activity_product_manage_group_product_list_0":
        return org.obvaren.dddc.R.layout.activity_product_manage_group_product_list;
      case "layout/activity_ask_to_buy_0":
        return org.obvaren.dddc.R.layout.activity_ask_to_buy;
      case "layout/fragment_fragment_supply_list_item_0":
        return org.obvaren.dddc.R.layout.fragment_fragment_supply_list_item;
      case "layout/fragment_need_list_state_0":
        return org.obvaren.dddc.R.layout.fragment_need_list_state;
      case "layout/activity_address_edit_0":
        return org.obvaren.dddc.R.layout.activity_address_edit;
      case "layout/home_listview_head_0":
        return org.obvaren.dddc.R.layout.home_listview_head;
      case "layout/activity_refuse_refund_0":
        return org.obvaren.dddc.R.layout.activity_refuse_refund;
      case "layout/activity_my_manage_account_0":
        return org.obvaren.dddc.R.layout.activity_my_manage_account;
      case "layout/popuview_product_0":
        return org.obvaren.dddc.R.layout.popuview_product;
      case "layout/activity_company_add_0":
        return org.obvaren.dddc.R.layout.activity_company_add;
      case "layout/activity_company_new_0":
        return org.obvaren.dddc.R.layout.activity_company_new;
      case "layout/rv_informations_hade_item_0":
        return org.obvaren.dddc.R.layout.rv_informations_hade_item;
      case "layout/activity_filtrate_logistics_0":
        return org.obvaren.dddc.R.layout.activity_filtrate_logistics;
      case "layout/activity_register_0":
        return org.obvaren.dddc.R.layout.activity_register;
      case "layout/activity_category_product_0":
        return org.obvaren.dddc.R.layout.activity_category_product;
      case "layout/fragment_my_add_bank_card_0":
        return org.obvaren.dddc.R.layout.fragment_my_add_bank_card;
      case "layout/activity_authentication_0":
        return org.obvaren.dddc.R.layout.activity_authentication;
      case "layout/dialog_order_manage_edit_0":
        return org.obvaren.dddc.R.layout.dialog_order_manage_edit;
      case "layout/activity_search_goods_0":
        return org.obvaren.dddc.R.layout.activity_search_goods;
      case "layout/activity_coupon_detail_new_0":
        return org.obvaren.dddc.R.layout.activity_coupon_detail_new;
      // "layout/activity_coupon_detail_0" comes after the _new_0 tag above and cannot be caught by
      // it. String cases never match on a prefix, so each of the two tags reaches only its own
      // return.
      case "layout/activity_coupon_detail_0":
        return org.obvaren.dddc.R.layout.activity_coupon_detail;
      // Any tag not listed, including those with an unexpected suffix or no "layout/" prefix,
      // lands here and leaves the switch.
      default:
        break;
    }
    // The not-found result for both unmatched tags and the earlier null check. It is the same 0
    // that yields null when passed to getDataBinder.
    return 0;
  }
  /**
   * Turns a local index into its key name from InnerBrLookup.sKeys. The table holds a single
   * entry, "_all", so localId 0 returns "_all" and any other value, such as -1 or 1, returns null.
   */
  String convertBrIdToString(int localId) {
    // Both bounds are checked before indexing, so out-of-range values return null instead of
    // throwing ArrayIndexOutOfBoundsException. The upper bound is read from the array length on
    // every call, so it follows the table if entries are added.
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // Here localId is in [0, sKeys.length), so the read cannot fail. The string returned is
    // whatever the array currently holds at that position.
    String tmpVal = InnerBrLookup.sKeys[localId];
    return tmpVal;
  }
  /**
   * The array lives in a private static nested class, so it is created when InnerBrLookup is first
   * initialised, on the first read of sKeys from convertBrIdToString, not when DataBinderMapper
   * loads. The enclosing class can read it because nested members are visible within the outer
   * class.
   */
  private static class InnerBrLookup {
    /**
     * Positions in this array are the ids convertBrIdToString accepts, so index 0 is "_all".
     * Inserting a key before an existing one would shift every later id's result. The field is not
     * final and the array is mutable, so a change to either is seen by the next lookup.
     */
    static String[] sKeys = new String[]{
      "_all"};
  }
}
