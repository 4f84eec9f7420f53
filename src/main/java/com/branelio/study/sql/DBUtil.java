/*
 * Keeps one writable SQLite database behind a lazily created singleton and offers raw helpers for
 * a generic channel table and four per-member message tables: withdraw_notify, feedback_message,
 * recommend_news and goldcoin_asstistant. Each member table has an insert, a select that returns
 * an open Cursor filtered by mem_id and sorted by date, and a delete of every row for one member.
 * The get...List methods drain those selects into bean lists, and the getNew... methods read the
 * current member's row with the largest _id. The helper and database handle are static, so every
 * caller shares them until close() clears them along with the instance.
 */
package com.branelio.study.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.branelio.study.bean.FeedbackMessageItem;
import com.branelio.study.bean.GoldcoinAssistanItem;
import com.branelio.study.bean.WithdrawNotifyItem;
import com.branelio.study.bean.XiaoZhiTuijianItem;
import com.branelio.study.common.MyApplication;

import java.util.ArrayList;

public class DBUtil {
	/**
	 * Created on the first getInstance call and reset to null by close(), so the next getInstance
	 * after a close builds a new instance.
	 */
	private static DBUtil mInstance;
	private Context mContext;
	/**
	 * Shared by every instance because it is static; openDatabase may replace it and close() sets
	 * it to null.
	 */
	private static SQLiteDatabase mSQLiteDatabase;
	private static SQLHelper mSQLHelp;
	
	/**
	 * Each list getter assigns a fresh list to its field before filling it, so a list already
	 * handed to a caller is not changed by later calls.
	 */
	private ArrayList<WithdrawNotifyItem> withdrawNotifyList;
	private ArrayList<FeedbackMessageItem> feedbackMessageList;
	private ArrayList<XiaoZhiTuijianItem> xiaoZhituijianList;
	private ArrayList<GoldcoinAssistanItem> goldcoinAssistanList;
	
	/**
	 * Opens the writable database right away, so constructing the singleton performs any create or
	 * upgrade work SQLHelper defines.
	 */
	private DBUtil(Context context) {
		this.mContext = context;
		mSQLHelp = new SQLHelper(mContext);
		mSQLiteDatabase = mSQLHelp.getWritableDatabase();
	}

	/**
	 * Only the context from the first call after startup or after close() is used; contexts passed
	 * on later calls are ignored while an instance exists.
	 */
	public static DBUtil getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new DBUtil(context);
		}

		return mInstance;
	}


	/**
	 * Needs both static fields to be non-null, which holds only after getInstance and before
	 * close(); it reopens the handle through the same helper when the current one has been closed.
	 */
	public static void openDatabase() {
		if (!mSQLiteDatabase.isOpen()) {
			mSQLiteDatabase = mSQLHelp.getWritableDatabase();
		}
	}

	/**
	 * Nulls every static field, so until getInstance builds a new instance, any method here on an
	 * old reference throws NullPointerException.
	 */
	public void close() {
		mSQLHelp.close();
		mSQLHelp = null;
		mSQLiteDatabase.close();
		mSQLiteDatabase = null;
		mInstance = null;
	}
	/**
	 * 增加一条记录
	 */
	public void insertData(ContentValues values) {
		// SQLiteDatabase.insert reports failure by returning -1 instead of throwing, and that
		// value is not passed back to the caller.
		mSQLiteDatabase.insert("channel", null, values);
	}

	/**
	 * 更改数据
	 */
	public void updateData(ContentValues values , String whereClause,String[] whereArgs) {
		// Each ? in whereClause is filled from whereArgs in order; a null whereClause updates
		// every row in channel.
		mSQLiteDatabase.update("channel", values, whereClause,whereArgs);
	}

	public void deleteData(String whereClause, String[] whereArgs) {
		// A null whereClause deletes every row in channel.
		mSQLiteDatabase.delete("channel", whereClause, whereArgs);

	}

	/**
	 * 根据查询条件查询数据
	 */
	public Cursor selectData(String[] columns,String selection,String[] selectionArgs,String groupBy,String having,String orderBy) {
		// The caller owns the returned Cursor and has to close it.
		Cursor cursor = mSQLiteDatabase.query("channel", columns, selection, selectionArgs, groupBy, having, orderBy);
		
		return cursor;
	}
	//提现消息
	public void insertWithdrawData(int mem_id,int withdraw_type,String money_num,String date,String title) {
		String withdrawIntsertSql;
		// When the handle is closed the method does nothing and no error is raised.
		if (mSQLiteDatabase.isOpen()) {
		// The two ints are written into the SQL text, and the three strings are bound in the order
		// money_num, title, date, which differs from the parameter order; insertWithdrawData(5, 1,
		// "10.00", d, t) becomes values(5,1,?,?,?) bound to "10.00", t, d.
		withdrawIntsertSql = "insert into  withdraw_notify (mem_id,withdraw_type,money_num,title,date)  values("
				+ mem_id +","+ withdraw_type +",?,?,?)";
		// String.valueOf(Object) turns a null argument into the text "null", so that text is
		// stored instead of SQL NULL.
		mSQLiteDatabase.execSQL(withdrawIntsertSql, new Object[] {
				String.valueOf(money_num), String.valueOf(title), String.valueOf(date) });
		}
	}
	public Cursor selectWithdrawData(int mem_id){
		String withdrawSelectSql;
		Cursor cursor = null;
		// Returns null when the handle is closed; otherwise an open cursor with this member's
		// rows, newest date first.
		if (mSQLiteDatabase.isOpen()) {
			withdrawSelectSql = "select * from  withdraw_notify   where mem_id=" 
					+ mem_id + "  order by date desc";
			cursor = mSQLiteDatabase.rawQuery(withdrawSelectSql, null);
		}
		return cursor;
		
	}
	public void deleteWithdrawData(int mem_id){
		String withdrawDeleteSql;
		System.out.println("delete from database");
		if (mSQLiteDatabase.isOpen()) {
			// Removes every withdraw_notify row for the member, not just one message.
			withdrawDeleteSql = "delete from  withdraw_notify  where mem_id=" + mem_id;
			mSQLiteDatabase.execSQL(withdrawDeleteSql);
		}
	}
	
	public void insertFeedbackData(int mem_id,int is_img,String img_url,String img,String text,int send_or_receive,String date) {
		String feedbackIntsertSql;
		if (mSQLiteDatabase.isOpen()) {
			System.out.println("sql1sql1sql1sql1sql1sql1sql1sql1sql1");
			// Column order and bound values line up as img, img_url, text, then date, while is_img
			// and send_or_receive go in as literals; insertFeedbackData(5, 1, u, i, x, 0, d) gives
			// values(5 , 1 , ? , ? , ? , 0 , ?) bound to i, u, x, d.
			feedbackIntsertSql = " insert into  feedback_message (mem_id,is_img,img,img_url,text,send_or_receive,date)   values(" 
					+ mem_id +" , "+ is_img +" , ? , ? , ? , "+ send_or_receive
					+" , ?)";
			System.out.println(feedbackIntsertSql);
			mSQLiteDatabase.execSQL(feedbackIntsertSql, new Object[] {
					String.valueOf(img), String.valueOf(img_url), String.valueOf(text), String.valueOf(date) });
		}
	}
	public Cursor selectFeedbackData(int mem_id){
		String feedbackSelectSql;
		Cursor cursor = null;
		if (mSQLiteDatabase.isOpen()) {
			// Sorted oldest first, unlike the other three selects, which put the newest date
			// first.
			feedbackSelectSql = "select * from  feedback_message   where  mem_id="
					+ mem_id + "  order by date asc";
			cursor = mSQLiteDatabase.rawQuery(feedbackSelectSql, null);
		}
		return cursor;
		
	}
	public void deleteFeedbackData(int mem_id){
		String feedbackDeleteSql;
		if (mSQLiteDatabase.isOpen()) {
			feedbackDeleteSql = "delete from  feedback_message   where mem_id=" +mem_id;
			mSQLiteDatabase.execSQL(feedbackDeleteSql);
		}
	}
	
	public void insertNewsData(int mem_id,int inf_id,String title,String img,String body,String date,String inf_title) {
		String informationIntsertSql;
		if (mSQLiteDatabase.isOpen()) {
		// Six columns take two int literals and four bound strings in the order img, body, date,
		// inf_title; the title argument is not written.
		informationIntsertSql = "insert into  recommend_news (mem_id,inf_id,img,body,date,inf_title)  values("
				+ mem_id +","+ inf_id
				+",?,?,?,?)";
		mSQLiteDatabase.execSQL(informationIntsertSql, new Object[] {
				String.valueOf(img), String.valueOf(body), String.valueOf(date), String.valueOf(inf_title) });
		}
	}
	public Cursor selectNewsData(int mem_id){
		String informationSelectSql;
		Cursor cursor = null;
		if (mSQLiteDatabase.isOpen()) {
			informationSelectSql = "select * from   recommend_news where mem_id=" 
					+ mem_id + "  order by date desc";
			// Returns null when the handle is closed, which callers such as getXiaoZhituijianList
			// do not check.
			cursor = mSQLiteDatabase.rawQuery(informationSelectSql, null);
		}
		return cursor;
		
	}
	public void deleteNewsData(int mem_id){
		String newsDeleteSql;
		System.out.println("delete news");
		System.out.println("delete mem_id"+mem_id);
		if (mSQLiteDatabase.isOpen()) {
			newsDeleteSql = "delete from   recommend_news  where mem_id="+mem_id;
			mSQLiteDatabase.execSQL(newsDeleteSql);
		}
	}
	
	public void insertGoldcoinData(int mem_id,int gold_type,String money_num,String date,String title) {
		String goldcoinIntsertSql;
		if (mSQLiteDatabase.isOpen()) {
			goldcoinIntsertSql = "insert into  goldcoin_asstistant (mem_id,gold_type,money_num,title,date) values("
					+ mem_id +","+ gold_type +",?,?,?)";
			mSQLiteDatabase.execSQL(goldcoinIntsertSql, new Object[] {
					String.valueOf(money_num), String.valueOf(title), String.valueOf(date) });
		}
	}
	public Cursor selectGoldcoinData(int mem_id){
		String goldcoinSelectSql;
		Cursor cursor = null;
		if (mSQLiteDatabase.isOpen()) {
			goldcoinSelectSql = "select * from  goldcoin_asstistant  where mem_id=" 
					+ mem_id + "  order by date desc";
			cursor = mSQLiteDatabase.rawQuery(goldcoinSelectSql, null);
			// Calling getCount makes the cursor run its query and count the rows before it is
			// returned.
			System.out.println("===getGoldData==="+cursor.getCount());
		}
		return cursor;
		
	}
	public void deletGoldData(int mem_id){
		String goldcoinDeleteSql;
		if (mSQLiteDatabase.isOpen()) {
			// Clears every goldcoin_asstistant row for the member.
			goldcoinDeleteSql = "delete from  goldcoin_asstistant  where mem_id=" + mem_id;
			mSQLiteDatabase.execSQL(goldcoinDeleteSql);
		}
	}
	
	
	
	/**
	 * The database must be open, because the cursor from selectWithdrawData is used without a null
	 * check; each row becomes one item, newest date first.
	 */
	public ArrayList<WithdrawNotifyItem> getWithdrawNotifyList(int mem_id){
		
		Cursor cursor = selectWithdrawData(mem_id);
		withdrawNotifyList = new ArrayList<WithdrawNotifyItem>();
		while (cursor.moveToNext()) {
			WithdrawNotifyItem withdrawNotifyItem = new WithdrawNotifyItem();
			withdrawNotifyItem.setMem_id(cursor.getInt(cursor.getColumnIndex("mem_id")));
			// Both the notify content and the money amount are filled from the money_num column.
			withdrawNotifyItem.setNotity_content(cursor.getString(cursor.getColumnIndex("money_num")));
			withdrawNotifyItem.setMoney_num(cursor.getString(cursor.getColumnIndex("money_num")));
			withdrawNotifyItem.setNotify_time(cursor.getString(cursor.getColumnIndex("date")));
			withdrawNotifyItem.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			withdrawNotifyItem.setWithdraw_type(cursor.getInt(cursor.getColumnIndex("withdraw_type")));

			withdrawNotifyList.add(withdrawNotifyItem);
		}
		cursor.close();
		return withdrawNotifyList;
		
	}
	/**
	 * 获取最新的一条提现通知，没有则返回null
	 */
	public WithdrawNotifyItem getNewWithdraw() {

		// Only the current member's newest row is considered.
		String sql = "select * from  withdraw_notify  where _id = (select max(_id) from  withdraw_notify  where mem_id=?)";
		// Reads through the application-wide DBUtil handle with the current user's mem_id bound as
		// a string; if that member has rows with _id 3 and 7, the subquery yields 7 and only that
		// row is read, and with no rows max(_id) is NULL, nothing matches and null is returned.
		Cursor cursor = MyApplication.getmDBUtil().getmSQLiteDatabase().rawQuery(sql, new String[] {MyApplication.user.getMem_id()});
		WithdrawNotifyItem withdrawNotifyItem = null;
		new WithdrawNotifyItem();
		if (cursor.moveToNext()) {
			withdrawNotifyItem = new WithdrawNotifyItem();
			withdrawNotifyItem.setMem_id(cursor.getInt(cursor.getColumnIndex("mem_id")));
			withdrawNotifyItem.setNotity_content(cursor.getString(cursor.getColumnIndex("money_num")));
			withdrawNotifyItem.setMoney_num(cursor.getString(cursor.getColumnIndex("money_num")));
			withdrawNotifyItem.setNotify_time(cursor.getString(cursor.getColumnIndex("date")));
			withdrawNotifyItem.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			withdrawNotifyItem.setWithdraw_type(cursor.getInt(cursor.getColumnIndex("withdraw_type")));
			cursor.close();
		}else{
			cursor.close();
		}
		return withdrawNotifyItem;
	}
	/**
	 * Rows arrive oldest first, and every item gets the current user's avatar from
	 * MyApplication.user rather than a value from the row.
	 */
	public ArrayList<FeedbackMessageItem> getFeedbackMessageList(int mem_id){
		Cursor cursor = selectFeedbackData(mem_id);
		feedbackMessageList = new ArrayList<FeedbackMessageItem>();
		while(cursor.moveToNext()){
			FeedbackMessageItem feedbackMessageItem = new FeedbackMessageItem();
			feedbackMessageItem.setUserId(cursor.getInt(cursor.getColumnIndex("mem_id")));
			feedbackMessageItem.setTime(cursor.getString(cursor.getColumnIndex("date")));
			feedbackMessageItem.setMessageType(cursor.getInt(cursor.getColumnIndex("send_or_receive")));
			feedbackMessageItem.setMessageContent(cursor.getString(cursor.getColumnIndex("text")));
			feedbackMessageItem.setMessageContentType(cursor.getInt(cursor.getColumnIndex("is_img")));
			feedbackMessageItem.setImageUrl(cursor.getString(cursor.getColumnIndex("img_url")));
			feedbackMessageItem.setUserAvatarUrl(MyApplication.user.getMem_head());
			feedbackMessageItem.setImage(cursor.getString(cursor.getColumnIndex("img")));
			feedbackMessageList.add(feedbackMessageItem);
		}
		cursor.close();
		return feedbackMessageList;
		
	}
	
	/**
	 * 获取最新的一条反馈数据，没有则返回null
	 * @return FeedbackMessageItem
	 */
	public FeedbackMessageItem getNewFeedback(){
		FeedbackMessageItem feedbackMessageItem = null;
		// Returns the current member's row with the highest _id in feedback_message, or null.
		String sql= "select * from  feedback_message  where _id = (select max(_id) from  feedback_message  where mem_id=?)";
		new FeedbackMessageItem();
		// Follows the same max(_id) lookup as getNewWithdraw, so an empty table or a member with
		// no messages gives null.
		Cursor cursor = MyApplication.getmDBUtil().getmSQLiteDatabase().rawQuery(sql, new String[] {MyApplication.user.getMem_id()});
		if (cursor.moveToNext()) {
			feedbackMessageItem = new FeedbackMessageItem();
			feedbackMessageItem.setUserId(cursor.getInt(cursor.getColumnIndex("mem_id")));
			feedbackMessageItem.setTime(cursor.getString(cursor.getColumnIndex("date")));
			feedbackMessageItem.setMessageType(cursor.getInt(cursor.getColumnIndex("send_or_receive")));
			feedbackMessageItem.setMessageContent(cursor.getString(cursor.getColumnIndex("text")));
			feedbackMessageItem.setMessageContentType(cursor.getInt(cursor.getColumnIndex("is_img")));
			feedbackMessageItem.setImageUrl(cursor.getString(cursor.getColumnIndex("img_url")));
			feedbackMessageItem.setUserAvatarUrl(MyApplication.user.getMem_head());
			feedbackMessageItem.setImage(cursor.getString(cursor.getColumnIndex("img")));
			cursor.close();
		}else{
			cursor.close();
		}
		return feedbackMessageItem;
	}
	
	
	
	/**
	 * Rows come newest date first; the second setTitle call replaces the value read from the title
	 * column with inf_title, so each item's title ends up as inf_title.
	 */
	public ArrayList<XiaoZhiTuijianItem> getXiaoZhituijianList(int mem_id) {
		Cursor cursor = selectNewsData(mem_id);
		xiaoZhituijianList = new ArrayList<XiaoZhiTuijianItem>();
		while(cursor.moveToNext()){
			XiaoZhiTuijianItem xiaoZhiTuijianItem = new XiaoZhiTuijianItem();
			xiaoZhiTuijianItem.setUserId(cursor.getInt(cursor.getColumnIndex("mem_id")));
			xiaoZhiTuijianItem.setContent(cursor.getString(cursor.getColumnIndex("body")));
			xiaoZhiTuijianItem.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			xiaoZhiTuijianItem.setTime(cursor.getString(cursor.getColumnIndex("date")));
			xiaoZhiTuijianItem.setImageUrl(cursor.getString(cursor.getColumnIndex("img")));
			xiaoZhiTuijianItem.setInf_id(cursor.getInt(cursor.getColumnIndex("inf_id")));
			xiaoZhiTuijianItem.setTitle(cursor.getString(cursor.getColumnIndex("inf_title")));
			xiaoZhituijianList.add(xiaoZhiTuijianItem);
		}
		cursor.close();
		return xiaoZhituijianList;
	}
	/**
	 * 获取最新的一条小智推荐，没有则返回null
	 */
	public XiaoZhiTuijianItem getNewXiaozi() {
		XiaoZhiTuijianItem xiaoZhiTuijianItem = null;
		// Integer.parseInt throws NumberFormatException if the stored mem_id is not a decimal
		// integer, before any query runs.
		int mem_id = Integer.parseInt(MyApplication.user.getMem_id());
		// Returns this member's newest recommend_news row, by _id, or null.
		String sql = "select * from  recommend_news  where _id = (select max(_id) from  recommend_news  where mem_id=?)";
		// The parsed id is turned back into a string for binding, so a value like "007" is bound
		// as "7".
		Cursor cursor = MyApplication.getmDBUtil().getmSQLiteDatabase().rawQuery(sql, new String[] {String.valueOf(mem_id)});
		new XiaoZhiTuijianItem();
		if (cursor.moveToNext()) {
			xiaoZhiTuijianItem = new XiaoZhiTuijianItem();
			xiaoZhiTuijianItem.setUserId(cursor.getInt(cursor.getColumnIndex("mem_id")));
			xiaoZhiTuijianItem.setContent(cursor.getString(cursor.getColumnIndex("body")));
			xiaoZhiTuijianItem.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			xiaoZhiTuijianItem.setTime(cursor.getString(cursor.getColumnIndex("date")));
			xiaoZhiTuijianItem.setImageUrl(cursor.getString(cursor.getColumnIndex("img")));
			xiaoZhiTuijianItem.setInf_id(cursor.getInt(cursor.getColumnIndex("inf_id")));
			xiaoZhiTuijianItem.setTitle(cursor.getString(cursor.getColumnIndex("inf_title")));
			cursor.close();
		}else{
			cursor.close();
		}
		return xiaoZhiTuijianItem;
	}
	
	/**
	 * The title column is not read; each item gets date, mem_id, money_num and gold_type as its
	 * type, newest date first.
	 */
	public ArrayList<GoldcoinAssistanItem> getGoldcoinAssistanList(int mem_id) {
		Cursor cursor = selectGoldcoinData(mem_id);
		goldcoinAssistanList = new ArrayList<GoldcoinAssistanItem>();
		while(cursor.moveToNext()){
			GoldcoinAssistanItem goldcoinAssistanItem = new GoldcoinAssistanItem();
			goldcoinAssistanItem.setGoldcoin_assistant_time(cursor.getString(cursor.getColumnIndex("date")));
			goldcoinAssistanItem.setMem_id(cursor.getInt(cursor.getColumnIndex("mem_id")));
			goldcoinAssistanItem.setMoney_num(cursor.getString(cursor.getColumnIndex("money_num")));
			goldcoinAssistanItem.setType(cursor.getInt(cursor.getColumnIndex("gold_type")));
			goldcoinAssistanList.add(goldcoinAssistanItem);
		}
		cursor.close();
		return goldcoinAssistanList;
	}
	/**
	 * 获取最新的一条金币助手消息，没有则返回null
	 */
	public GoldcoinAssistanItem getNewGold() {
		GoldcoinAssistanItem goldcoinAssistanItem = null;
		// Returns the current member's newest goldcoin_asstistant row, by _id, or null.
		String sql = "select * from  goldcoin_asstistant  where _id = (select max(_id) from  goldcoin_asstistant  where mem_id=?)";
		// Uses the same max(_id) subquery as the other getNew methods, so with no rows for the
		// member the cursor is empty and null is returned.
		Cursor cursor = MyApplication.getmDBUtil().getmSQLiteDatabase().rawQuery(sql, new String[] {MyApplication.user.getMem_id()});
		new GoldcoinAssistanItem();
		if (cursor.moveToNext()) {
			goldcoinAssistanItem = new GoldcoinAssistanItem();
			goldcoinAssistanItem.setGoldcoin_assistant_time(cursor.getString(cursor.getColumnIndex("date")));
			goldcoinAssistanItem.setMem_id(cursor.getInt(cursor.getColumnIndex("mem_id")));
			goldcoinAssistanItem.setMoney_num(cursor.getString(cursor.getColumnIndex("money_num")));
			goldcoinAssistanItem.setType(cursor.getInt(cursor.getColumnIndex("gold_type")));
			cursor.close();
		}else{
			cursor.close();
		}
		return goldcoinAssistanItem;
	}
	
	
	
	/**
	 * Returns the shared static handle, which is null after close(); the getNew methods reach the
	 * database through this getter on the application-wide instance.
	 */
	public SQLiteDatabase getmSQLiteDatabase(){
		return mSQLiteDatabase;
	}

}
