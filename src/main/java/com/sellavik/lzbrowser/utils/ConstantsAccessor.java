/*
 * Exposes as instance methods the values that AppConstants returns from its static getters, for
 * code that holds the shared AppConstants.accessor object. Each public getter of AppConstants has
 * a same-named method here that forwards to it and returns the result unchanged. The class keeps
 * no state, so the two routes cannot drift apart and an edit to a literal in AppConstants appears
 * here without any change.
 */
package com.sellavik.lzbrowser.utils;

public final class ConstantsAccessor {

  /**
   * Package-private and empty; AppConstants builds its single instance while its own static fields
   * are still being initialized, so a getter call placed here would see null for its non-final
   * fields.
   */
  ConstantsAccessor() {
  }

  /**
   * Forwards on each call instead of caching, so the value is read from AppConstants at call time;
   * the methods below follow the same pattern.
   */
  public final String getFirstOpenUnionUnKey() {
    return AppConstants.getFirstOpenUnionUnKey();
  }

  public final String getFirstOpenUnionClKey() {
    return AppConstants.getFirstOpenUnionClKey();
  }

  public final String getPermissionDialogKey () {
    return AppConstants.getPermissionDialogKey();
  }

  /**
   * Share ids come back exactly as defined, e.g. getShareWeixinTimeline() yields weixintmline, so
   * comparisons must use that literal.
   */
  public final String getShareWeixin() {
    return AppConstants.getShareWeixin();
  }

  public final String getShareWeixinTimeline() {
    return AppConstants.getShareWeixinTimeline();
  }

  public final String getShareQq() {
    return AppConstants.getShareQq();
  }

  public final String getShareQzone() {
    return AppConstants.getShareQzone();
  }

  /**
   * Package names are returned with their original case, which must be kept when a caller matches
   * them against installed package ids.
   */
  public final String getWechatPackage() {
    return AppConstants.getWechatPackage();
  }

  public final String getQqPackage() {
    return AppConstants.getQqPackage();
  }

  public final String getTaobaoPackage() {
    return AppConstants.getTaobaoPackage();
  }

  public final String getAlipayPackage() {
    return AppConstants.getAlipayPackage();
  }

  public final String getAppSignKey() {
    return AppConstants.getAppSignKey();
  }

  public final String getXzwlSignKey() {
    return AppConstants.getXzwlSignKey();
  }

  public final String getXzwlAppId() {
    return AppConstants.getXzwlAppId();
  }


  public final String getXzwlToken() {
    return AppConstants.getXzwlToken();
  }


  /**
   * The three defaults return the literal 0, the same interned String that getZeroValue returns,
   * but a value parsed or received elsewhere must still be compared with equals.
   */
  public final String getDefaultZeroA() {
    return AppConstants.getDefaultZeroA();
  }

  public final String getDefaultZeroB() {
    return AppConstants.getDefaultZeroB();
  }

  public final String getDefaultZeroC() {
    return AppConstants.getDefaultZeroC();
  }


  public final String getZeroValue() {
    return AppConstants.getZeroValue();
  }

  public final String getOneValue() {
    return AppConstants.getOneValue();
  }

  public final String getGuideMoneyXrhbKey() {
    return AppConstants.getGuideMoneyXrhbKey();
  }

  public final String getGuideMoneyFxstKey() {
    return AppConstants.getGuideMoneyFxstKey();
  }


  public final String getGuideMoneyFxwzKey() {
    return AppConstants.getGuideMoneyFxwzKey();
  }


  public final String getAppReviewFlagKey() {
    return AppConstants.getAppReviewFlagKey();
  }


  public final String getLoginUserNameKey() {
    return AppConstants.getLoginUserNameKey();
  }


  public final String getPhoneTokenKey() {
    return AppConstants.getPhoneTokenKey();
  }


  public final String getUmengShareIdKey() {
    return AppConstants.getUmengShareIdKey();
  }


  public final String getXzHhzAppKey() {
    return AppConstants.getXzHhzAppKey();
  }

  public final String getBottomMenuVersionKey() {
    return AppConstants.getBottomMenuVersionKey();
  }


  public final String getFragmentUrlKey() {
    return AppConstants.getFragmentUrlKey();
  }

  public final String getQdUserSignKey() {
    return AppConstants.getQdUserSignKey();
  }


  public final String getQdUserSignUrlKey() {
    return AppConstants.getQdUserSignUrlKey();
  }


  public final String getSearchFunHiddenKey() {
    return AppConstants.getSearchFunHiddenKey();
  }


  public final String getCommentFunHiddenKey() {
    return AppConstants.getCommentFunHiddenKey();
  }


  public final String getLocalSharePackageKey() {
    return AppConstants.getLocalSharePackageKey();
  }

  public final String getSharePkgWxidKey() {
    return AppConstants.getSharePkgWxidKey();
  }

  public final String getSharePkgNameKey() {
    return AppConstants.getSharePkgNameKey();
  }

  public final String getOptType() {
    return AppConstants.getOptType();
  }

  /**
   * Header name and value come from two separate calls; a caller building the header needs both,
   * giving appname with lzbrowser.
   */
  public final String getHeaderName() {
    return AppConstants.getHeaderName();
  }

  public final String getHeaderValue() {
    return AppConstants.getHeaderValue();
  }

  public final String getCookieName() {
    return AppConstants.getCookieName();
  }

  public final String getLoginWx() {
    return AppConstants.getLoginWx();
  }

  public final String getLoginMobile() {
    return AppConstants.getLoginMobile();
  }

  /**
   * getArtType and getArtTypeTop return ART_TYPE and ART_TYPE_TOP; since the first is a prefix of
   * the second, only whole-string comparison tells them apart.
   */
  public final String getArtType() {
    return AppConstants.getArtType();
  }

  public final String getAppInit() {
    return AppConstants.getAppInit();
  }

  public final String getArtList() {
    return AppConstants.getArtList();
  }

  public final String getVideoList() {
    return AppConstants.getVideoList();
  }

  public final String getArtTypeTop() {
    return AppConstants.getArtTypeTop();
  }

  public final String getInfMe() {
    return AppConstants.getInfMe();
  }


  public final String getInfShareSt() {
    return AppConstants.getInfShareSt();
  }

  public final String getHotWord() {
    return AppConstants.getHotWord();
  }

  public final String getArtSearchText() {
    return AppConstants.getArtSearchText();
  }

  public final String getArtTotal() {
    return AppConstants.getArtTotal();
  }

  public final String getAdTotal() {
    return AppConstants.getAdTotal();
  }


  public final String getStoreGet() {
    return AppConstants.getStoreGet();
  }


  public final String getNonessentialPara() {
    return AppConstants.getNonessentialPara();
  }

  public final String getMobilePara() {
    return AppConstants.getMobilePara();
  }

  public final String getOpenRedPacket() {
    return AppConstants.getOpenRedPacket();
  }


  public final String getHdhbBill() {
    return AppConstants.getHdhbBill();
  }


  public final String getPrivacyAgreement() {
    return AppConstants.getPrivacyAgreement();
  }

  public final String getInfShareAp() {
    return AppConstants.getInfShareAp();
  }


  /**
   * ART_LIST_EXIT_APP starts with the ART_LIST code from getArtList, so a caller dispatching on
   * these codes must test the longer one with equals, not by prefix.
   */
  public final String getArtListExitApp() {
    return AppConstants.getArtListExitApp();
  }

  public final String getCommentOneAdd() {
    return AppConstants.getCommentOneAdd();
  }

  public final String getCommentTwoAdd() {
    return AppConstants.getCommentTwoAdd();
  }



  /**
   * The ONE and TWO get codes mirror the ONE and TWO add codes above; each of the four is a
   * distinct literal.
   */
  public final String getCommentOneGet() {
    return AppConstants.getCommentOneGet();
  }


  public final String getCommentTwoGet() {
    return AppConstants.getCommentTwoGet();
  }


  public final String getPraiseUp() {
    return AppConstants.getPraiseUp();
  }


  public final String getStoreAdd() {
    return AppConstants.getStoreAdd();
  }


  public final String getStoreDel() {
    return AppConstants.getStoreDel();
  }


  /**
   * Tab labels are returned unchanged, e.g. getTabHome() yields tab_home.
   */
  public final String getTabHome() {
    return AppConstants.getTabHome();
  }


  public final String getTabVideo() {
    return AppConstants.getTabVideo();
  }


  public final String getTabShoutu() {
    return AppConstants.getTabShoutu();
  }


  public final String getTabMy() {
    return AppConstants.getTabMy();
  }


  public final String getHomeMoreType() {
    return AppConstants.getHomeMoreType();
  }


  public final String getVideoMoreType() {
    return AppConstants.getVideoMoreType();
  }


  public final String getListDownHome() {
    return AppConstants.getListDownHome();
  }


  public final String getListUpHome() {
    return AppConstants.getListUpHome();
  }


  public final String getListDownVideo() {
    return AppConstants.getListDownVideo();
  }


  public final String getListUpVideo() {
    return AppConstants.getListUpVideo();
  }


  /**
   * Returns home_huodnog exactly as defined in AppConstants, spelling included.
   */
  public final String getHomeHuodong() {
    return AppConstants.getHomeHuodong();
  }


  public final String getHomeActivity() {
    return AppConstants.getHomeActivity();
  }


  public final String getHomeSosuo() {
    return AppConstants.getHomeSosuo();
  }
}
