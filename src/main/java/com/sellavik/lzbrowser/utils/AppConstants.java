/*
 * Holds the fixed strings the app shares: key names, share target ids, other apps' package names,
 * request type codes, a header name and value, a cookie name, and labels for tabs and list
 * gestures. Each value sits in a private static field and is exposed through a public static
 * getter that returns it unchanged. The accessor field offers the same values through a
 * ConstantsAccessor object whose methods call these static getters, so both routes return
 * identical strings.
 */
package com.sellavik.lzbrowser.utils;

/**
 * Final, so no subclass can hide these static getters; every member of the class is static.
 */
public final class AppConstants {

  /**
   * Static fields are initialized in textual order, so this object is created before the non-final
   * string fields below are assigned. The ConstantsAccessor constructor reads nothing, so no null
   * is seen; a constructor that called a getter such as getFirstOpenUnionUnKey at this point would
   * get null. Because that constructor is package-private, code outside this package reaches the
   * instance getters only through this shared object.
   */
  public static final ConstantsAccessor accessor = new ConstantsAccessor();

  /**
   * Key names only; this class never reads or writes the values stored under them, so if callers
   * persist values under a key, changing its literal makes earlier entries unreachable under the
   * new name.
   */
  private static String firstOpenUnionUnKey = "first_open_process_union_un";
  private static String firstOpenUnionClKey = "first_open_process_union_cl";

  /**
   * 权限是否需要弹窗、指引
   */
  private static String permissionDialogKey = "dialog_permission_show_key";


  /**
   * 第三方分享
   */
  private static String shareWeixin = "weixin";
  /**
   * Share target ids returned verbatim by their getters, so a comparison must use the exact
   * literal, e.g. weixintmline rather than anything built from the field name.
   */
  private static String shareWeixinTimeline = "weixintmline";
  private static String shareQq = "qq";
  private static String shareQzone = "qzone";
  private static final String shareSystem = "system";
  private static final String shareCopyLink = "copylink";

  /**
   * Android package names of other apps; a package id must match exactly, including case, as in
   * the mixed-case last entry of this group.
   */
  private static String wechatPackage = "com.tencent.mm";
  private static String qqPackage = "com.tencent.mobileqq";
  private static String taobaoPackage = "com.taobao.taobao";
  private static String alipayPackage = "com.eg.android.AlipayGphone";

  /**
   * Plain lowercase parameter names with no prefix, unlike the sp_ keys further down; each is
   * returned as written, so the receiving side must use the same spelling.
   */
  private static String appSignKey = "appsign";
  private static String xzwlSignKey = "xzwlsign";
  private static String xzwlAppId = "xzwl";
  private static String xzwlToken = "<API_TOKEN>";


  private static final String shareTypeOne = "1";
  private static final String shareTypeTwo = "2";
  private static final String shareTypeThree = "3";
  private static final String shareTypeFour = "6";


  /**
   * 默认为0
   */
  private static String defaultZeroA = "0";
  private static final String zeroAOptionOne = "1";
  private static final String zeroAOptionTwo = "2";
  private static final String zeroAOptionThree = "3";
  /**
   * Same default literal 0 as defaultZeroA, but a separate field with its own getter, so changing
   * one default leaves the others at 0.
   */
  private static String defaultZeroB = "0";
  private static final String zeroBOptionOne = "1";
  private static final String zeroBOptionTwo = "2";
  private static String defaultZeroC = "0";
  private static final String zeroCOptionOne = "1";
  private static final String zeroCOptionTwo = "2";
  private static final String zeroCOptionThree = "3";
  private static final String zeroCOptionFour = "4";
  private static final String zeroCOptionFive = "5";
  private static final String zeroCOptionSix = "6";
  private static final String zeroCOptionSeven = "7";
  private static final String zeroCOptionEight = "8";


  /**
   * These are the strings 0 and 1, not numbers: callers testing a flag against them need
   * String.equals, because an int 1 or a parsed value never equals the String 1, and == only tests
   * identity.
   */
  private static String zeroValue = "0";

  private static String oneValue = "1";


  /**
   * Three keys sharing the sp_guide_money_ prefix; only the suffix tells them apart, so two fields
   * given the same literal would make their getters return one name and their values would
   * collide.
   */
  private static String guideMoneyXrhbKey = "sp_guide_money_xrhb";
  private static String guideMoneyFxstKey = "sp_guide_money_fxst";
  private static String guideMoneyFxwzKey = "sp_guide_money_fxwz";

  /**
   * 审核版本标志
   */
  private static String appReviewFlagKey = "sp_app_review_flag";

  /**
   * 登录用户昵称
   */
  private static String loginUserNameKey = "sp_login_user_name";

  /**
   * 登录用户token
   */
  private static String phoneTokenKey = "sp_phone_token";


  private static String umengShareIdKey = "sp_umeng_share_id";

  /**
   * Unlike most key names nearby this literal has no sp_ prefix, so any code that selects keys by
   * that prefix would not pick it up.
   */
  private static String xzHhzAppKey = "xz_hhz_appkey";


  /**
   * 底部导航数据更新版本
   */
  private static String bottomMenuVersionKey = "bottom_menu_data_version";

  private static String fragmentUrlKey = "sp_fragment_url";


  /**
   * 是否开启签到
   */
  private static String qdUserSignKey = "sp_qd_user_sign";


  /**
   * 签到页url
   */
  private static String qdUserSignUrlKey = "sp_qd_user_sign_url";


  /**
   * 搜索功能隐藏
   */
  private static String searchFunHiddenKey = "sp_search_fun_hidden";


  /**
   * 评论功能隐藏
   */
  private static String commentFunHiddenKey = "sp_comment_fun_hidden";


  /**
   * 是否签到图片可见
   */
  private static final String qdImageVisibilityKey = "sp_qd_image_visibility";


  /**
   * 签到跳转链接
   */
  private static final String qdUrlKey = "sp_qd_url";


  private static final String insertShareAppIdKey = "sp_insert_share_app_id";


  /**
   * 已安装的分享pkg
   */
  private static String localSharePackageKey = "sp_local_share_package_key";


  /**
   * Both this key and sharePkgNameKey end in _key, so the full literal, suffix included, is what
   * getters return and what callers must match.
   */
  private static String sharePkgWxidKey = "sp_share_pkg_wxid_key";

  /**
   * 发起分享的pkg
   */
  private static String sharePkgNameKey = "sp_share_pkg_name_key";


  /**
   * Parameter name returned unchanged by getOptType; being lowercase with no separator, it differs
   * in form from the upper-case type codes further down.
   */
  private static String optType = "opttype";

  /**
   * 请求头：应用标识
   */
  private static String headerName = "appname";
  /**
   * Value paired with headerName; the two are read through separate getters, so changing one
   * leaves the other as it is and a caller needs both to form the appname: lzbrowser pair.
   */
  private static String headerValue = "lzbrowser";

  /**
   * 网页cookie：用户openid
   */
  private static String cookieName = "openid";




  private static final String infQq = "INF_QQ";

  /**
   * 类型：（微信登录）
   */
  private static String loginWx = "LOGIN_WX";

  /**
   * 类型：（手机号登录）
   */
  private static String loginMobile = "LOGIN_MB";

  /**
   * Upper-case type code in the same family as loginWx and loginMobile; each code is an
   * independent literal, so two codes must never share a value or callers could not tell their
   * requests apart.
   */
  private static String artType = "ART_TYPE";


  private static String appInit = "APP_INIT";

  private static String artList = "ART_LIST";

  /**
   * 类型：视频列表
   *
   */
  private static String videoList = "VIDEO_LIST";

  /**
   * ART_TYPE_TOP starts with ART_TYPE, the value of artType, so a test such as
   * startsWith("ART_TYPE") matches both; compare whole strings with equals.
   */
  private static String artTypeTop = "ART_TYPE_TOP";

  /**
   * 类型：我的
   */
  private static String infMe = "INF_ME";

  /**
   * INF_SHARE_ST and INF_SHARE_AP (infShareAp) differ only in their last two letters, so both must
   * be kept distinct when either is edited.
   */
  private static String infShareSt = "INF_SHARE_ST";


  /**
   * 类型：（热词）
   */
  private static String hotWord = "HOT_WORD";

  /**
   * 类型：（搜索记录）
   */
  private static String artSearchText = "ART_SEARCHTEXT";

  private static String artTotal = "ART_TOTAL";

  private static String adTotal = "AD_TOTAL";

  /**
   * 类型：（收藏/文章）
   */
  private static String storeGet = "STORE_GET";

  /**
   * 类型：非必要参数
   */
  private static String nonessentialPara = "NONESSENTIAL_PARA";

  private static String mobilePara = "MOBILE_PARA";

  /**
   * 类型：打开红包
   */
  private static String openRedPacket = "OPEN_RED_PACKET";


  private static String hdhbBill = "HDHB_BILL";


  /**
   * 类型：隐私协议
   */
  private static String privacyAgreement = "PRIVACY_AGT";

  private static String infShareAp = "INF_SHARE_AP";


  /**
   * ART_LIST_EXIT_APP begins with ART_LIST, the value of artList, so prefix matching would treat
   * it as an article list code; only a full equals comparison separates them.
   */
  private static String artListExitApp = "ART_LIST_EXIT_APP";

  /**
   * 类型：一级评论新增
   *
   */
  private static String commentOneAdd = "COMMENT_ONE_ADD";

  /**
   * 类型：二级评论新增
   *
   */
  private static String commentTwoAdd = "COMMENT_TWO_ADD";


  private static String commentOneGet = "COMMENT_ONE_GET";

  private static String commentTwoGet = "COMMENT_TWO_GET";


  /**
   * 类型：（点赞）
   *
   */
  private static String praiseUp = "PRAISE_UP";

  private static final String articleStoreKey = "zqArticleStore";


  /**
   * 类型：（添加收藏）
   *
   */
  private static String storeAdd = "STORE_ADD";

  /**
   * 类型：（删除收藏）
   *
   */
  private static String storeDel = "STORE_DEL";


  /**
   * 首页页签
   */
  private static String tabHome = "tab_home";

  /**
   * 视频页签
   */
  private static String tabVideo = "tab_video";

  private static String tabShoutu = "tab_shoutu";

  /**
   * 我的页签
   */
  private static String tabMy = "tab_my";

  /**
   * 首页更多频道
   */
  private static String homeMoreType = "home_more_type";

  /**
   * 视频页更多频道
   */
  private static String videoMoreType = "video_more_type";

  /**
   * 首页列表下拉
   */
  private static String listDownHome = "list_down_home";

  /**
   * 首页列表上拉
   */
  private static String listUpHome = "list_up_home";

  /**
   * 视屏页列表下拉
   */
  private static String listDownVideo = "list_down_video";

  /**
   * 视屏页列表上拉
   */
  private static String listUpVideo = "list_up_video";

  /**
   * getHomeHuodong returns this literal exactly as written, so any code matching it must compare
   * against home_huodnog, not a spelling derived from the field name.
   */
  private static String homeHuodong = "home_huodnog";

  /**
   * home页面活动
   */
  private static String homeActivity = "home_activity";

  /**
   * 首页搜搜
   */
  private static String homeSosuo = "home_sosuo";

  /**
   * 文章顶部：分享文章
   */
  private static final String detailTopShare = "detail_top_share";

  /**
   * 文章底部：分享文章
   */
  private static final String detailBottomShare = "detail_bottom_share";

  /**
   * 文章详情：打开评论列表
   */
  private static final String detailOpenComment = "detail_open_comment";

  /**
   * 文章底部：查看评论
   */
  private static final String detailBottomSeeComment = "detail_bottom_see_comment";

  /**
   * Each getter returns its private field without copying or computing; since the fields are
   * private and nothing in this class reassigns them, repeated calls return the same String
   * object.
   */
  public static final String getFirstOpenUnionUnKey() {
    return firstOpenUnionUnKey;
  }

  public static final String getFirstOpenUnionClKey() {
    return firstOpenUnionClKey;
  }

  public static final String getPermissionDialogKey() {
    return permissionDialogKey;
  }

  public static final String getShareWeixin() {
    return shareWeixin;
  }

  public static final String getShareWeixinTimeline() {
    return shareWeixinTimeline;
  }

  public static final String getShareQq() {
    return shareQq;
  }

  public static final String getShareQzone() {
    return shareQzone;
  }

  public static final String getWechatPackage() {
    return wechatPackage;
  }

  public static final String getQqPackage() {
    return qqPackage;
  }

  public static final String getSharePkgWxidKey() {
    return sharePkgWxidKey;
  }

  public static final String getSharePkgNameKey() {
    return sharePkgNameKey;
  }

  public static final String getOptType() {
    return optType;
  }

  public static final String getHeaderName() {
    return headerName;
  }

  public static final String getHeaderValue() {
    return headerValue;
  }

  public static final String getCookieName() {
    return cookieName;
  }

  public static final String getLoginWx() {
    return loginWx;
  }

  public static final String getLoginMobile() {
    return loginMobile;
  }

  public static final String getArtType() {
    return artType;
  }

  public static final String getAppInit() {
    return appInit;
  }

  public static final String getArtList() {
    return artList;
  }

  public static final String getVideoList() {
    return videoList;
  }


  public static final String getArtTypeTop() {
    return artTypeTop;
  }

  public static final String getInfMe() {
    return infMe;
  }


  public static final String getInfShareSt() {
    return infShareSt;
  }

  public static final String getHotWord() {
    return hotWord;
  }

  public static final String getArtSearchText() {
    return artSearchText;
  }

  public static final String getArtTotal() {
    return artTotal;
  }

  public static final String getAdTotal() {
    return adTotal;
  }


  public static final String getStoreGet() {
    return storeGet;
  }


  public static final String getNonessentialPara() {
    return nonessentialPara;
  }

  public static final String getMobilePara() {
    return mobilePara;
  }

  public static final String getOpenRedPacket() {
    return openRedPacket;
  }


  public static final String getHdhbBill() {
    return hdhbBill;
  }

  public static final String getPrivacyAgreement() {
    return privacyAgreement;
  }

  public static final String getInfShareAp() {
    return infShareAp;
  }


  public static final String getArtListExitApp() {
    return artListExitApp;
  }


  public static final String getCommentOneAdd() {
    return commentOneAdd;
  }

  public static final String getCommentTwoAdd() {
    return commentTwoAdd;
  }


  public static final String getTaobaoPackage() {
    return taobaoPackage;
  }

  public static final String getAlipayPackage() {
    return alipayPackage;
  }

  public static final String getAppSignKey() {
    return appSignKey;
  }

  public static final String getXzwlSignKey() {
    return xzwlSignKey;
  }

  public static final String getXzwlAppId() {
    return xzwlAppId;
  }


  public static final String getXzwlToken() {
    return xzwlToken;
  }


  public static final String getDefaultZeroA() {
    return defaultZeroA;
  }


  public static final String getDefaultZeroB() {
    return defaultZeroB;
  }

  public static final String getDefaultZeroC() {
    return defaultZeroC;
  }


  /**
   * Identical string literals are interned by Java, so getZeroValue and the three default getters
   * return one shared String; equals is still the comparison to use for values from elsewhere.
   */
  public static final String getZeroValue() {
    return zeroValue;
  }


  public static final String getOneValue() {
    return oneValue;
  }

  public static final String getGuideMoneyXrhbKey() {
    return guideMoneyXrhbKey;
  }

  public static final String getGuideMoneyFxstKey() {
    return guideMoneyFxstKey;
  }


  public static final String getGuideMoneyFxwzKey() {
    return guideMoneyFxwzKey;
  }


  public static final String getAppReviewFlagKey() {
    return appReviewFlagKey;
  }


  public static final String getLoginUserNameKey() {
    return loginUserNameKey;
  }


  public static final String getPhoneTokenKey() {
    return phoneTokenKey;
  }


  public static final String getUmengShareIdKey() {
    return umengShareIdKey;
  }


  public static final String getXzHhzAppKey() {
    return xzHhzAppKey;
  }


  public static final String getBottomMenuVersionKey() {
    return bottomMenuVersionKey;
  }


  public static final String getFragmentUrlKey() {
    return fragmentUrlKey;
  }


  public static final String getQdUserSignKey() {
    return qdUserSignKey;
  }


  public static final String getQdUserSignUrlKey() {
    return qdUserSignUrlKey;
  }


  public static final String getSearchFunHiddenKey() {
    return searchFunHiddenKey;
  }


  public static final String getCommentFunHiddenKey() {
    return commentFunHiddenKey;
  }


  public static final String getLocalSharePackageKey() {
    return localSharePackageKey;
  }


  public static final String getCommentOneGet() {
    return commentOneGet;
  }


  public static final String getCommentTwoGet() {
    return commentTwoGet;
  }


  public static final String getPraiseUp() {
    return praiseUp;
  }


  public static final String getStoreAdd() {
    return storeAdd;
  }


  public static final String getStoreDel() {
    return storeDel;
  }

  /**
   * Tab labels in lowercase tab_ form; a caller comparing a tab id against these must match the
   * full literal, e.g. tab_my.
   */
  public static final String getTabHome() {
    return tabHome;
  }

  public static final String getTabVideo() {
    return tabVideo;
  }

  public static final String getTabShoutu() {
    return tabShoutu;
  }

  public static final String getTabMy() {
    return tabMy;
  }

  public static final String getHomeMoreType() {
    return homeMoreType;
  }

  public static final String getVideoMoreType() {
    return videoMoreType;
  }

  /**
   * The four list labels combine direction and page, e.g. getListUpVideo returns list_up_video, so
   * a caller must choose the getter matching both the gesture and the page.
   */
  public static final String getListDownHome() {
    return listDownHome;
  }

  public static final String getListUpHome() {
    return listUpHome;
  }

  public static final String getListDownVideo() {
    return listDownVideo;
  }

  public static final String getListUpVideo() {
    return listUpVideo;
  }

  public static final String getHomeHuodong() {
    return homeHuodong;
  }

  public static final String getHomeActivity() {
    return homeActivity;
  }

  public static final String getHomeSosuo() {
    return homeSosuo;
  }
}
