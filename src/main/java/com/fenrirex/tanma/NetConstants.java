/*
 * Collects the app's network address strings: three absolute base URLs and many relative endpoint
 * paths. Every field is public static final and initialized with a literal, so the Java compiler
 * copies each value into the classes that read it; after editing a value, recompile those classes.
 * Each path starts with a slash and has no host, so it becomes a full URL only after it is joined
 * to a base, and no base ends in a slash. Two pairs of path constants hold identical strings, and
 * so do two of the base constants.
 */
package com.fenrirex.tanma;

public class NetConstants {
    /**
     * BACK_STAGE_TEST_BASE and BACK_STAGE_REBASE hold the same address, so changing one leaves the
     * other pointing where it did.
     */
    public static final String BACK_STAGE_TEST_BASE = "https://adminapi.service.example";
    /**
     * Uses a different host from the two back-stage bases.
     */
    public static final String TEST_BASE_URL = "https://wx.service.example";
    public static final String BACK_STAGE_REBASE = "https://adminapi.service.example";

    /**
     * Unlike the other bases, this one already ends in a path segment, /sns, so anything appended
     * lands under that segment.
     */
    public static final String BASE_WX_URL = "https://api.weixin.qq.com/sns";


    //首页banner
    public static final String HOME_BANNER = "/home/getBannerList";
    public static final String GET_HOME_PAGE_BANNER = "/home/getHomePageBanner";

    //首页列表
    public static final String HOME_LIST = "/home/getHomePageList";
    public static final String HOME_REWARD_LIST = "/home/rewardList";//首页的悬赏列表
    public static final String HOME_REWARD_LIST_DETAIL = "/home/rewardListDetail";//首页的悬赏列表详情

    //获取验证码
    public static final String SEND_CODE = "/user/phoneCode";

    //验证码登录
    public static final String ERIFICATION_CODE_LOGIN = "/app/phoneLogin";

    //用户信息
    public static final String GET_USER_INFO = "/user/getUserData";

    //获取用户消息
    public static final String GET_ALL_MESSAGE = "/im/getOffLineMessage";

    /**
     * The segment after /im/ starts with a capital letter. URL paths are case-sensitive, so keep
     * the case exactly as written.
     */
    public static final String GET_MESSAGE_ANSWER_LIST = "/im/MessageList";//消息列表




    //获取会员信息
    public static final String GET_USER_WHETHER_MEMBERS = "/user/getMemberData";

    //拉取订单支付信息
    public static final String GET_ORDER_WX_PAY_INFO = "/wxpay";

    public static final String GET_USER_MONEY_INFO = "/user/getUserMoney";
    public static final String GET_USER_MONEY_DETAILS = "/user/getMoneyData";//用户资金明细
    public static final String GET_USER_QUESTION_DATA = "/user/getQuestionData";
    public static final String GET_BANNED_CAUSE = "/user/getBannedUserData";//获取封禁原因
    public static final String UPLOAD_IMAGE = "/user/putImages";//上传图片

    //获取用户勋章列表
    public static final String GET_USER_MEDAL_INFO = "/user/getMedalList";

    //提交提问问题
    public static final String ASK_QUESTION = "/ask/initiate";

    /**
     * Paths here are not kept together by segment. The other /activity paths, GET_EVERYDAY_TASK
     * and TASK_GET, are declared much further down.
     */
    public static final String INVITE_NEW_USER_LIST = "/activity/inviteNewUserList";//邀请新用户列表
    public static final String GET_NEW_TASK = "/activity/newUserTaskList";//新手任务列表

    /**
     * GROUP_LIST and GROUP_CLASSIFY_LIST are distinct paths, /group/getGroupType and
     * /group/getGroupList. The constant names do not mirror the path names.
     */
    public static final String GROUP_LIST = "/group/getGroupType";//获取群分类列表

    /**
     * The segment /collectQuestionC ends in an upper-case C, and every path using it must keep
     * that case.
     */
    public static final String STOP_COLLECT_OFFER = "/collectQuestionC/closeCollectQuestion";//关闭集体提问
    /**
     * The second segment starts with an upper-case letter, unlike most paths here.
     */
    public static final String UPDATE_USER_INFO = "/user/UpdateUser";//更新用户相关信息

    public static final String IM_CHECK_GROUPIM = "/im/checkGroupIm";//检查群IM
    public static final String IM_USER_BANNED = "/im/imUserBanned";//IM用户禁言

    public static final String USER_ADD_GROUP_CHAT = "/group/addGroupUser";//用户申请加群
    public static final String GET_ADD_GROUP_USER = "/group/getGroupAddUserInform";//获取加群用户通知


    public static final String RECOMMEND_GROUP = "/found/getFoundGroup";//获取推荐群列表
    public static final String DELETE_QUESTION = "/question/delQuestion";//删除问题

    /**
     * One of two paths under /admin; VISIT_TIME_SPENT further down is the other.
     */
    public static final String PUSH_UP = "/admin/pushStatistics";//推送量累计

    public static final String CLEAR_UNREAD_MESSAGE = "/im/MessageRead";//清空未读消息数

    public static final String MY_DISCLOSURE = "/disclosure/getUserdisclosure";//获取我的爆料
    public static final String CHECK_DISCLOSURE_PAY_RESULT = "/disclosure/disclosureUnlockCheckPay";//查看爆料支付结果

    public static final String COLLECT_UN_SOLVE_QUESTION = "/collectQuestionC/answerCollectQuestionFail";//无法解决集体提问
    public static final String UNSUBSCRIBE = "/found/updateSubscribe";//更新订阅状态

    public static final String CHECK_VERSION = "/app/versionsExamine";//检查更新

    public static final String GROUP_WITHDRAW = "/group/groupWithdrawDeposit";//群提现
    public static final String SUBMIT_AGREE = "/disclosure/disclosureAgree";//点赞爆料
    public static final String UP_DISCLOSURE_INFO = "/disclosure/addDisclosure";//发布爆料
    public static final String UN_LOCK_DISCLOSURE = "/disclosure/disclosureUnlock";//解锁爆料
    /**
     * ADD_REMARK, GET_REMARK_DETAIL, ADD_REMARK_GOOD and GET_MY_REMARK share the /remark segment
     * but are spread through the file.
     */
    public static final String ADD_REMARK = "/remark/addRemark";//添加评论
    public static final String GET_REMARK_DETAIL = "/remark/getRemarkDetail";//评论详情
    public static final String COLLECT_ASK_DETAILS = "/collectQuestionC/getCollectQuestionDetail";//集体问题详情
    public static final String COLLECT_ASK = "/collectQuestionC/addCollectQuestion";//集体提问
    public static final String GET_COLLECT_ANSWER_LIST = "/collectQuestionC/getAnswerList";//集体提问回答列表
    public static final String SHARE_FRIEND_RECEIVE = "/share/receiveShare";//领取分享
    public static final String GET_CHAT_MESSAGE = "/question/getMessage";//聊天室获取内容
    public static final String GET_ANSWER_LIST = "/question/responder";//获取回答人列表
    public static final String GET_QUESTION_STATE = "/question/getAnswerStatus";//获取回答状态
    public static final String CREATE_GROUP_CHAT = "/group/addGroup";//创建群聊

    public static final String ADD_GROUP_QUESTION_ANSWER = "/group/answerGroupQuestion";//回答入群问题
    public static final String AUDIT_ADD_GROUP = "/group/auditAnswerGroupQuestion";//审核申请加群

    /**
     * Uses answerCollectQuestion, while COLLECT_UN_SOLVE_QUESTION uses answerCollectQuestionFail.
     * The two paths differ only by that suffix.
     */
    public static final String CLAI_COLLECT_QUESTION = "/collectQuestionC/answerCollectQuestion";//采纳集体提问回答

    public static final String GROUP_CLASSIFY_LIST = "/group/getGroupList";//拉去群列表

    public static final String GET_GROUP_MONEY = "/group/getGroupMoneyDetail";//获取群资金列表
    public static final String GET_GROUP_INFO = "/group/getGroupInfo";//获取群信息
    public static final String GET_GROUP_TOPIC_LIST = "/group/getTopicList";//获取群主题
    public static final String GET_GROUP_CHAT_HISTORY_RECOED = "/group/getGroupMessage";//获取群历史消息记录
    public static final String GET_GROUP_MEMBER_USER_INFO = "/group/getGroupUserData";//获取群成员信息
    public static final String GET_GROUP_ALL_USER_INFO = "/group/getGroupUserList";//获取群成员列表
    public static final String GET_TO_REPLY_NICKNAME = "/group/getReplyData";//获取回复对象信息

    public static final String GET_GROUP_TOP_INFO = "/group/getContributeList";//获取群贡献榜信息
    public static final String GET_GROUP_TOP_ALL_USER_RANKING = "/group/getContributeAllList";//获取群贡献榜详情
    /**
     * Same string as ADD_GROUP_PAY, /group/payAddGroup, so both constants reach one endpoint.
     * Editing one does not change the other.
     */
    public static final String GET_GROUP_VALUE_ADD_BUY = "/group/payAddGroup";//付费加群

    public static final String ADD_GROUP_PAY = "/group/payAddGroup";//支付加群

    public static final String ADD_GROUP_SHOW_GOOD = "/groupShow/groupShowAgree";//点赞群秀

    public static final String ADD_REMARK_GOOD = "/remark/remarkAgree"; //评论点赞

    public static final String INTEGRAL_SHOPPING = "/integralStore/integralGoodsList";//积分商城列表

    public static final String INTEGRAL_SHOPPING_GOODSEXCHANGE = "/integralStore/integralGoodsExchange";//积分商品兑换

    public static final String GET_GROUP_VALUE_ADDED_SERVICES_INFO = "/group/getGroupGradeInfo";//获取群等级信息

    public static final String GET_MESSAGE_GROUP_SHOW_DATA = "/im/getImListData";//获取消息列表数据

    public static final String GET_DISCLOSURE_DETAIL = "/disclosure/disclosureDetail";//获取爆料的详情

    /**
     * These five card-data paths all sit under /group. The remark one ends in lower-case data,
     * while the others use Data.
     */
    public static final String GET_SHARE_CARD_INFO = "/group/getShareCardData";
    public static final String GET_REMARK_CARD = "/group/getRemarkdata";//获取点赞评论卡片
    public static final String GET_DISCLOSURE_CARD_INFO = "/group/getDisclosureData";//获取爆料卡片信息
    public static final String GET_RESERVATION_CARD_VIEW = "/group/getReservationData";//获取预约卡片信息
    public static final String GET_COLLECT_QUESTION_CARD_INFO = "/group/getCollectQuestionData";//获取集体提问卡片信息
    public static final String GET_COLLECT_CHAT_MESSAGE = "/collectQuestionC/getMessage";//获取集体提问聊天内容
    /**
     * These login and binding paths use /app. The sns host in BASE_WX_URL is a separate base.
     */
    public static final String WX_LOGIN = "/app/wxLogin";//微信登录
    public static final String WX_BINDING_PHONE = "/app/addWxUser";//微信绑定手机号
    public static final String GET_ADD_WX_CODE = "/app/addWxCheckCode";//绑定微信验证码
    public static final String UPDATE_PHONE = "/app/addPhone";//修改手机号

    /**
     * The path is /question/answer. QUESTION_STATE_CHANGE uses /question/status, which is a
     * different endpoint.
     */
    public static final String CLAIM_QUESTION = "/question/answer"; //采纳回答

    public static final String UPDATE_PWD = "/app/updatePwd"; //修改密码

    public static final String CHECK_CLAIM_MEDAL = "/user/checkMedal";//检查是否可以领取勋章
    public static final String CLAIM_MEDAL = "/user/getMedal";//领取勋章

    public static final String ADD_BURIED_POINT = "/buriedPoint/addBuriedPoint"; //添加埋点
    public static final String UP_ADVERTISING_DATA = "/advertising/AdvertisingConversion"; //广告数据上传

    /**
     * These two sit under /app with ERIFICATION_CODE_LOGIN, WX_LOGIN and the other account paths.
     */
    public static final String PHONE_REGISTER_NEW_USER = "/app/phoneRegister"; //手机号注册
    public static final String PHONE_PWD_LOGIN = "/app/phonePwdLogin"; //手机号密码登录

    /**
     * From here down to RESERVATION_SOLD_OUT, every path shares the /reservation segment.
     */
    public static final String BUY_RESERVATION = "/reservation/buyReservation";//购买预约券
    public static final String CREATE_APPOINTMENT_CARD = "/reservation/addReservation";//创建预约
    public static final String GET_RESERVATION_LIST = "/reservation/getReservationList";//获取预约列表
    public static final String RESERVATION_DETAIL = "/reservation/getReservationDetail";//预约详情
    public static final String RESERVATION_REIMBURSE = "/reservation/reservationRefund";//预约退款
    /**
     * Same string as GET_OWNER_GROUP_LIST below; both reach /reservation/getOwnerGroupList.
     */
    public static final String GET_MY_GROUP_OWNER = "/reservation/getOwnerGroupList";//获取群主的群
    public static final String GET_USER_RESERVATION = "/reservation/getUserReservation";//获取用户预约
    public static final String GET_RESERVATION_CHAT = "/reservation/getReservationMessage";//获取预约消息
    public static final String UPDATE_RESERVATION_STATUS = "/reservation/updateReservationStatus";//更新预约状态

    public static final String GET_OWNER_GROUP_LIST = "/reservation/getOwnerGroupList";//获取群主的预约群
    public static final String GET_OWNER_RESERVATION = "/reservation/getOwnerReservationList";//获取管家预约
    public static final String GET_RESERVATION_MANAGE_LIST = "/reservation/getReservationManageList";//获取管家预约管理列表

    public static final String RESERVATION_BUY_LIST = "/reservation/getReservationBuyUserList";//购买预约券用户列表
    public static final String RESERVATION_SOLD_OUT = "/reservation/shutReservation";//关闭购买预约券

    public static final String GET_OWNER_CHAT_DATA = "/im/getOwnerChatMessage";//获取群主聊天消息
    public static final String GET_CUSTOMER_CHAT = "/im/getCustomerServiceMessage";//客服消息记录

    /**
     * CREATE_TOP_UP_ORDERS, CREATE_MEMBER_ORDERS and CREATE_WITHDRAW_ORDER all sit under /user.
     * GET_ORDER_WX_PAY_INFO is the single-segment /wxpay.
     */
    public static final String CREATE_TOP_UP_ORDERS = "/user/moneyRecharge";//创建充值订单

    public static final String GET_SHARE_AWARD = "/share/getShareAward";//获取用户分享奖励信息

    public static final String GET_GROUP_SHOW_DETAIL = "/groupShow/getGroupShowDetail";//获取群秀详情
    public static final String GET_GROUP_SHIELD_STATE = "/group/getGroupImShield";//获取群消息屏蔽状态

    public static final String MESSAGE_RECALL = "/im/groupMessageWithdraw";//消息撤回

    public static final String CREATE_MEMBER_ORDERS = "/user/memberRecharge";//创建会员订单
    public static final String CREATE_WITHDRAW_ORDER = "/user/withdrawDeposit";//创建提现订单

    public static final String INTEGRAL_CONVERSION_CARD = "/user/integralExchange";//积分兑换

    public static final String ADD_SHARE_ID = "/user/addShareId";//记录分享出去的ID

    public static final String EXIT_GROUP = "/group/exitGroup";

    public static final String UPLOAD_USER_DEVICES_INFO = "/app/device";


    public static final String FIND_IS_ADD_GROUP = "/group/isAddGroup";


    public static final String GET_ME_GROUP_LIST = "/group/getUserGroupList";
    public static final String GET_ME_COLLECT_ANSWER = "/collectQuestionC/getUserCollectQuestionAnswer";//获取我的集体提问回答
    public static final String GET_ME_COLLECT_QUESTION = "/collectQuestionC/getUserCollectQuestion";//获取我的集体提问

    public static final String GET_FOUND_LIST_DATA = "/found/getFoundList";//获取发现列表相关数据
    public static final String GET_MY_REMARK = "/remark/getUserRemark";//获取我的评论


    /**
     * Every path in this group shares /userHomePage, and each ends in a segment named after the
     * kind of content.
     */
    public static final String GET_PERSONAL_HOME_INFO = "/userHomePage/userHomePage";//获取个人主页相关信息
    public static final String GET_PERSONAL_ADD_GROUP = "/userHomePage/userGroup";//获取个人主页群聊
    public static final String GET_PERSONAL_ANSWER = "/userHomePage/userSolveQuestion";//获取个人主页解答
    public static final String GET_PERSONAL_ASK = "/userHomePage/userQuestion";//获取个人主页提问
    public static final String GET_PERSONAL_DISCLOSURE = "/userHomePage/userDisclosure";//获取个人主页爆料
    public static final String GET_PERSONAL_REMARK = "/userHomePage/userRemark";//获取个人主页评论

    public static final String GET_ALL_GROUP_DATA = "/group/getAllGroupList";//获取所有群信息


    public static final String GET_NOTIFICATION_LIST = "/im/InformList";

    public static final String GET_EVERYDAY_TASK = "/activity/everydayTaskList";//每日任务

    public static final String TASK_GET = "/activity/getTaskAward";//领取任务奖励

    public static final String GET_HOME_SEARCH_HINT = "/search/getSearchWord";//获取搜索关键字

    public static final String UPDATE_QUESTION_IS_SHOW = "/question/updateStatus";//更新问题状态

    /**
     * The path itself is /im/login; callers look it up as GET_IM_SIGN.
     */
    public static final String GET_IM_SIGN = "/im/login";//获取IM签名

    public static final String IM_SENSITIVEWORDS = "/im/getSensitiveWord";//获取敏感词汇

    public static final String GET_SEARCH_DATA = "/search/search";//搜索数据

    public static final String UPDATE_ANSWER = "/question/responderStatus";//更新回答人状态

    public static final String BIND_WX = "/app/addWx";//绑定微信

    public static final String GET_READ_NUM = "/user/getReadNum";//拉取阅读的条数

    /**
     * The second /admin path, beside PUSH_UP.
     */
    public static final String VISIT_TIME_SPENT = "/admin/visitTime";//记录访问时长

    public static final String QUESTION_STATE_CHANGE = "/question/status";//修改问题状态

    /**
     * The name has no underscores, unlike most constants; search for it exactly as written.
     */
    public static final String FOOTPRINTLISTURL = "/user/getBrowsingHistory";//获取浏览记录

    public static final String GET_GROUP_RECOMMEND_GROUP = "/group/getRecommendGroup";//获取推荐群组

    /**
     * STOP_OFFER and STOP_COLLECT_OFFER use different segments, /question and /collectQuestionC.
     * Each kind of question is therefore closed through its own endpoint.
     */
    public static final String STOP_OFFER = "/question/closeReward";//停止悬赏
    /**
     * The literal is sent as written, so changing its spelling changes which endpoint is reached.
     */
    public static final String UNABLE_TO_SOLVE = "/question/unableSlove";//无法解决问题
    public static final String QUESTION_DETAILS = "/question/getAppQuestionDetail";//问题详情



    /**
     * 分享悬赏问题
     */
    public static final String SHARE_QUESTION = "/question/transmit";


    /**
     * Pairs with GET_GROUP_SHIELD_STATE, which reads /group/getGroupImShield; this path is
     * /group/groupImShield, without the get prefix.
     */
    public static final String SHIELD_GROUP_MESSAGE = "/group/groupImShield";//设置群消息屏蔽
    public static final String SET_GROUP_VALUE_ADD_WAY = "/group/updateJoinType";//设置群加入方式

    public static final String REMOVE_GROUP_MEMBER = "/group/removeGroupUser";//踢出群成员
    /**
     * Like FOOTPRINTLISTURL, the name has no underscores between words.
     */
    public static final String SETGROUPTOPURL = "/group/groupTop";//群置顶

    /**
     * 移动主题消息
     */
    public static final String ADD_REMOVE_TOPIC_TO_GROUP = "/group/moveTopicMessage";
    public static final String GET_GROUP_TOP_QUESTION = "/group/getGroupQuestionList"; // 群问题列表
    /**
     * Despite their similar names, GET_GROUP_VALUE_BUY and GET_GROUP_VALUE_ADD_BUY are different
     * paths: /group/groupUpgrade and /group/payAddGroup.
     */
    public static final String GET_GROUP_VALUE_BUY = "/group/groupUpgrade"; // 提升群等级
}
