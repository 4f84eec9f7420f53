package com.branelio.study.net;

/**
 * Server endpoint addresses. SERVERIP is read once, when the class loads, from the system property
 * study.server, with the built-in host as the fallback. Every other URL is joined to SERVERIP at
 * that same moment, in declaration order. So SERVERIP must stay declared first, and assigning a
 * new SERVERIP later does not change URLs already built. APPKEY is not part of any URL. It is the
 * key handed to the request-signing helper, for example by the collection list request. The fields
 * are public and not final, so any caller can reassign them at run time.
 */
public class NetConfig {

	// 服务器地址（系统属性 study.server 可指向别的服务器）
	public static String SERVERIP = System.getProperty("study.server", "http://api.learnhub.example");

	// AppKey
	public static String APPKEY = "YOUR_APP_KEY";

	// 用户登陆 - 用户名登陆
	public static String USERNAME_LOGIN = SERVERIP + "/v2/home/login";

	// 用户登陆 - 第三方登陆
	public static String PLATFORMLOGIN = SERVERIP + "/v2/home/platformLogin";

	// 用户登陆 - 绑定手机号
	public static String PLATFORMBIND = SERVERIP + "/v2/home/bindPlatform";

	// 用户登陆 - 手机号登陆
	public static String PHONE_LOGIN = SERVERIP + "/v2/home/codeLogin";

	// 用户注册
	public static String REGISTER = SERVERIP + "/v2/home/register";

	// 找回密码 | 修改密码
	public static String PASSWORD = SERVERIP + "/v2/member/password";

	// 用户登出
	public static String LOGOUT = SERVERIP + "/v2/home/logout";

	// 上传头像
	public static String SETHEADIMAGE = SERVERIP + "/v2/member/setHead";

	// 设置昵称
	public static String SETNICKNAME = SERVERIP + "/v2/member/setNickname";

	// 设置性别
	public static String SETSEX = SERVERIP + "/v2/member/setSex";

	// 设置 - 接受系统消息
	public static String SETONSYSTEM = SERVERIP + "/v2/member/setOnSystem";

	// 设置 - 接受一般用户消息
	public static String SETONUSER = SERVERIP + "/v2/member/setOnUser";

	// 我的 - 看一看 - 我的收藏
	public static String COLLECTION = SERVERIP + "/v2/collection/myList";

	// 新闻资讯 - 右上角五角星 - 添加我的收藏
	public static String ADDCOLLECTION = SERVERIP + "/v2/collection/add";

	// 看一看 - 我的收藏 - 删除我的收藏
	public static String DELCOLLECTION = SERVERIP + "/v2/collection/del";

	// 看一看 - 我的足迹 - 月份
	public static String FOOTPRINT_MON = SERVERIP + "/v2/footprint/month";

	// 看一看 - 我的足迹 - 天
	public static String FOOTPRINT_DAY = SERVERIP + "/v2/footprint/day";

	// 看一看 - 我的足迹 - 删除
	public static String FOOTPRINT_DEL = SERVERIP + "/v2/footprint/del";

	// 我的 - 首次验证手机
	public static String PHONE_AUT = SERVERIP + "/v2/member/phoneAuthentication";

	// 我的 - 更换手机
	public static String PHONE_NEW = SERVERIP + "/v2/member/newPhoneAuthentication";

	// 我的 - 看一看 - 分享二维码
	public static String SHAREAPP = SERVERIP + "/v2/member/shareApp";

	// 新闻资讯频道的列表
	public static String ZHIXUN_LIST = SERVERIP + "/v2/classify/list";

	// 新闻资讯 - 置顶新闻
	public static String ZHIXUN_TOPS = SERVERIP + "/v2/information/tops";

	// 新闻资讯 - 热门资讯
	public static String ZHIXUN_HOTLIST = SERVERIP + "/v2/information/hotList";

	// 新闻资讯 - 分类资讯
	public static String ZHIXUN_FENLIST = SERVERIP + "/v2/information/list";

	// 新闻资讯 - 分类资讯 - 资讯详情
	public static String ZHIXUN_INFO = SERVERIP + "/v2/information/info";

	// 新闻资讯 - 资讯详情 - 分享
	public static String ZHIXUN_SHARE = SERVERIP + "/v2/information/share";

	// 新闻资讯 - 搜索
	public static String ZHIXUN_SEARCH = SERVERIP + "/v2/information/search";

	// 新闻资讯 - 资讯详情 - 评论
	public static String ZHIXUN_PINGLUN = SERVERIP + "/v2/review/list";

	// 新闻资讯 - 资讯详情 - 我的评论
	public static String ZHIXUN_MYPING = SERVERIP + "/v2/review/myList";

	// 新闻资讯 - 资讯详情 - 添加 评论
	public static String ZHIXUN_ADDPING = SERVERIP + "/v2/review/add";

	// 新闻资讯 - 资讯详情 - 评论点赞
	public static String ZHIXUN_LIKE = SERVERIP + "/v2/review/like";

	// 新闻资讯 - 热门专题
	public static String ZHUANTI_HOTLIST = SERVERIP + "/v2/thematic/hot";

	// 新闻资讯 - 专题
	public static String ZHUANTI_LIST = SERVERIP + "/v2/thematic/list";

	// 新闻资讯 - 专题详情
	public static String ZHUANTI_INFO = SERVERIP + "/v2/thematic/info";

	// 看一看 - 列表
	public static String CEHUATOP = SERVERIP + "/v2/plot/list";

	// 看一看 - 详情
	public static String CEHUAINFO = SERVERIP + "/v2/plot/info";

	// 金币小助手 - 领取奖励
	public static String GOLD_REWARD = SERVERIP + "/v2/gold/reward";

	// 金币列表
	public static String GOLD_LOG = SERVERIP + "/v2/gold/log";

	// 提币
	public static String GOLD_DRAW = SERVERIP + "/v2/gold/withdraw";

	// 阅读新闻获取金币
	public static String GOLD_READ = SERVERIP + "/v2/gold/readInformation";

	// 发送短信接口
	public static String SENDSMS = SERVERIP + "/v2/system/sendSms";

	// 发送反馈信息接口
	public static String FEEDBACK = SERVERIP + "/v2/system/addFeedback";

	// 关于 - 部分
	public static String TOOLS = SERVERIP + "/v2/system/getTools";

	// 资讯签名
	public static String TEST = SERVERIP + "/v2/information/sign";

	// 服务器时间
	public static String TIME = SERVERIP + "/v2/system/time";

	// 广告信息
	public static String ADVERTISING = SERVERIP + "/v2/ab/byInfo";

}
