/*
 * Keeps seven local reference tables in step with the server by version. syncDataCodes sends the
 * stored table versions, plus version "0" for any of the seven known codes not yet stored, to the
 * synchUpdate endpoint. For each code in the reply it compares the server version with the stored
 * one and runs the matching sync method when the server's is newer or nothing is stored. Each sync
 * method turns the reply's detail into a typed list, replaces the table's rows and any child rows,
 * then rewrites that code's DataCode row, so the next round compares against the new version. The
 * context, the single instance and the syncing flag are static and shared by every caller.
 */
package com.zenbetra.member;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenbetra.member.dao.Area;
import com.zenbetra.member.dao.AreaBusiness;
import com.zenbetra.member.dao.AreaBusinessDao;
import com.zenbetra.member.dao.AreaDao;
import com.zenbetra.member.dao.DaoSession;
import com.zenbetra.member.dao.DataCode;
import com.zenbetra.member.dao.DataCodeDao;
import com.zenbetra.member.dao.DataCodeDao.Properties;
import com.zenbetra.member.dao.HealthBank;
import com.zenbetra.member.dao.HealthBankDao;
import com.zenbetra.member.dao.Interest;
import com.zenbetra.member.dao.InterestDao;
import com.zenbetra.member.dao.SupportProject;
import com.zenbetra.member.dao.SupportProjectDao;
import com.zenbetra.member.dao.VType;
import com.zenbetra.member.dao.VTypeDao;
import com.zenbetra.member.dao.Venue;
import com.zenbetra.member.dao.VenueArea;
import com.zenbetra.member.dao.VenueAreaDao;
import com.zenbetra.member.dao.VenueClass;
import com.zenbetra.member.dao.VenueClassDao;
import com.zenbetra.member.dao.VenueClassify;
import com.zenbetra.member.dao.VenueClassifyDao;
import com.zenbetra.member.dao.VenueDao;
import com.zenbetra.member.dao.VenueType;
import com.zenbetra.member.dao.VenueTypeDao;
import com.zenbetra.member.msg.AreaDTO;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.SynchUpdateResponse;
import com.zenbetra.member.msg.VenueDTO;

import com.fenveto.util.GeoUtil;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.Logger;

import de.greenrobot.dao.query.QueryBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

//更新数据同步
public class DataSyncManager {
	/**
	 * Application context, replaced on every getInstance call and used by all sync methods for the
	 * DAO session, the HTTP call and the application's current location.
	 */
	static Context context;
	private static DataSyncManager instance;
	private Logger log = Logger.getLogger("AsyncImageLoader");
	// when set, a table whose local row count already matches the server list is left alone
	private boolean checkCount = true;
	/**
	 * Process-wide flag: startSync returns at once while it is true, so repeated calls start no
	 * second PreloadTask.
	 */
	static boolean syncing = false;

	/**
	 * Creates the single instance lazily with double-checked locking. The context is stored before
	 * the check, so every call, even after creation, swaps in the caller's application context.
	 */
	public static DataSyncManager getInstance(Context c_) {
		context = c_.getApplicationContext();
		if (instance == null) {
			synchronized (DataSyncManager.class) {
				if (instance == null) {
					instance = new DataSyncManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Writes one AreaBusiness row per list entry in a single transaction, copying its id and name
	 * and tying each row to the given areaId. A null DAO or a null or empty list writes nothing.
	 */
	private void insertAreaBusinesses(AreaBusinessDao dao, String areaId,
			List<AreaBusiness> abList) {
		if (dao != null && abList != null && abList.size() != 0) {
			int size = abList.size();
			AreaBusiness[] entities = new AreaBusiness[size];
			AreaBusiness ab = null;
			for (int i = 0; i < size; i++) {
				ab = abList.get(i);
				entities[i] = new AreaBusiness(ab.getAbId(), ab.getBaName(),
						areaId);
			}
			dao.insertInTx(entities);
		}
	}

	/**
	 * Turns each name into a VType row linked to venueId, with a null id argument, and inserts
	 * them all in one transaction. Duplicate names become separate rows; null or empty input
	 * writes nothing.
	 */
	private void insertVTypes(VTypeDao dao, String venueId, List<String> vtList) {
		if (dao != null && vtList != null && vtList.size() != 0) {
			int size = vtList.size();
			VType[] entities = new VType[size];
			String vcName = null;
			for (int i = 0; i < size; i++) {
				vcName = vtList.get(i);
				entities[i] = new VType(null, vcName, venueId);
			}
			dao.insertInTx(entities);
		}
	}

	/**
	 * Same pattern as insertVTypes, producing VenueArea rows linked to venueId.
	 */
	private void insertVenueAreas(VenueAreaDao dao, String venueId,
			List<String> vaList) {
		if (dao != null && vaList != null && vaList.size() != 0) {
			int size = vaList.size();
			VenueArea[] entities = new VenueArea[size];
			String vcName = null;
			for (int i = 0; i < size; i++) {
				vcName = vaList.get(i);
				entities[i] = new VenueArea(null, vcName, venueId);
			}
			dao.insertInTx(entities);
		}
	}

	/**
	 * Same pattern as insertVTypes, producing VenueClass rows linked to venueId.
	 */
	private void insertVenueClasses(VenueClassDao dao, String venueId,
			List<String> vcList) {
		if (dao != null && vcList != null && vcList.size() != 0) {
			int size = vcList.size();
			VenueClass[] entities = new VenueClass[size];
			String vcName = null;
			for (int i = 0; i < size; i++) {
				vcName = vcList.get(i);
				entities[i] = new VenueClass(null, vcName, venueId);
			}
			dao.insertInTx(entities);
		}
	}

	/**
	 * Replaces the whole VenueClassify table with the rows in the response detail. It returns
	 * without changes, and without advancing the stored version, when the detail is null or parses
	 * to no rows; when the count already matches while checkCount is set, only the version is
	 * stored.
	 */
	private void syncVenueClassify(SynchUpdateResponse code) {
		if (code == null || code.getDetail() == null) {
			return;
		}
		try {
			Gson gson = new Gson();
			// The detail arrives as an already deserialized generic structure, so it is written
			// back to JSON and parsed again with the concrete list type.
			String json = gson.toJson(code.getDetail());
			Type objectType = new VenueClassifyTypeToken(this).getType();
			List<VenueClassify> list = (List<VenueClassify>) JsonUtil.fromJson(json, objectType);
			if (list == null || list.size() == 0) {
				return;
			}
			DaoSession daoSession = MyApplication.getDaoSession(context);
			VenueClassifyDao dao = daoSession.getVenueClassifyDao();
			// Example: with checkCount set, 12 stored rows and 12 listed rows means no row is
			// rewritten, even if contents differ; only the version moves forward.
			if (checkCount && dao.count() == list.size()) {
				storeVersion(daoSession, code);
				return;
			}
			// Clearing first leaves the table holding exactly the server list. An exception from
			// here on is caught below and the old version row stays, so the next round sees a
			// newer version and retries.
			dao.deleteAll();
			log.trackDebug("zz update VenueClassify start." + dao.count());
			VenueClassify vc = null;
			int size = list.size();
			VenueClassify[] entities = new VenueClassify[size];
			for (int i = 0; i < size; i++) {
				vc = list.get(i);
				// Fresh entities are built with a null first field instead of inserting the parsed
				// objects, copying only the id, name and both image URLs.
				entities[i] = new VenueClassify(null, vc.getVcId(),
						vc.getVcName(), vc.getImgUrl(), vc.getLocalUrl());
			}
			dao.insertInTx(entities);
			// Replaces the DataCode row keyed by this table code, so the next syncDataCodes
			// compares against the version just applied.
			if (code != null) {
				DataCodeDao codeDao = daoSession.getDataCodeDao();
				codeDao.deleteByKey(code.getTableCode());
				DataCode entity = new DataCode();
				entity.setTableCode(code.getTableCode());
				entity.setTableName(code.getTableName());
				entity.setTableVersion(code.getTableVersion());
				entity.setUpdateTime(code.getUpdateTime());
				codeDao.insert(entity);
			}
			log.trackDebug("zz update VenueClassify finished." + dao.count());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the server's version of a table whose rows are already current.
	 */
	private void storeVersion(DaoSession daoSession, SynchUpdateResponse code) {
		// Delete-then-insert on the table code acts as an upsert, keeping one DataCode row per
		// table code.
		DataCodeDao codeDao = daoSession.getDataCodeDao();
		codeDao.deleteByKey(code.getTableCode());
		DataCode entity = new DataCode();
		entity.setTableCode(code.getTableCode());
		entity.setTableName(code.getTableName());
		entity.setTableVersion(code.getTableVersion());
		entity.setUpdateTime(code.getUpdateTime());
		codeDao.insert(entity);
	}

	/**
	 * Returns true only when vn1, the server's version, parses to a larger float than vn0, the
	 * stored one. Example: stored "1.5" and server "2" gives 2.0 > 1.5, so true; equal values, a
	 * blank on either side or a non-numeric string all give false.
	 */
	private boolean isNewerVersion(String vn0, String vn1) {
		if (TextUtils.isEmpty(vn1) || TextUtils.isEmpty(vn0)) {
			return false;
		}
		try {
			float v1 = Float.parseFloat(vn1);
			float v0 = Float.parseFloat(vn0);
			if (v1 > v0) {
				return true;
			} else {
				return false;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Replaces the Area and AreaBusiness tables from a detail list whose entries each carry their
	 * own business list. The skip, count and version rules match syncVenueClassify.
	 */
	private void syncArea(SynchUpdateResponse code) {
		if (code == null || code.getDetail() == null) {
			return;
		}
		try {
			Gson gson = new Gson();
			String json = gson.toJson(code.getDetail());
			Type objectType = new AreaDtoTypeToken(this).getType();
			List<AreaDTO> list = (List<AreaDTO>) JsonUtil.fromJson(json, objectType);
			if (list == null || list.size() == 0) {
				return;
			}
			DaoSession daoSession = MyApplication.getDaoSession(context);
			AreaDao dao = daoSession.getAreaDao();
			AreaBusinessDao abDao = daoSession.getAreaBusinessDao();
			// Only Area rows are counted; the AreaBusiness rows take no part in the check.
			if (checkCount && dao.count() == list.size()) {
				storeVersion(daoSession, code);
				return;
			}
			// Both tables are cleared before either is filled, because each area's business rows
			// are rebuilt from that area's own list.
			dao.deleteAll();
			abDao.deleteAll();
			AreaDTO data = null;
			int size = list.size();
			Area[] entities = new Area[size];
			for (int i = 0; i < size; i++) {
				data = list.get(i);
				entities[i] = new Area(data.getAreaId(), data.getAreaName(),
						data.getAreaAll());
				// Business rows are inserted per area inside the loop, each list in its own
				// transaction, before the areas themselves are inserted in one transaction after
				// the loop.
				insertAreaBusinesses(abDao, data.getAreaId(), data.getAbList());
			}
			log.trackDebug("zz update AreaBusiness finished." + abDao.count());
			dao.insertInTx(entities);
			log.trackDebug("zz update Area finished." + dao.count());
			// Records the new version only after both tables were written.
			if (code != null) {
				DataCodeDao codeDao = daoSession.getDataCodeDao();
				codeDao.deleteByKey(code.getTableCode());
				DataCode entity = new DataCode();
				entity.setTableCode(code.getTableCode());
				entity.setTableName(code.getTableName());
				entity.setTableVersion(code.getTableVersion());
				entity.setUpdateTime(code.getUpdateTime());
				codeDao.insert(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the version list to send: every stored DataCode row plus a version "0" entry for each
	 * of the seven known codes not yet stored. It then posts the list and dispatches each returned
	 * code to its sync method. It waits for the HTTP reply, so it blocks its calling thread.
	 */
	final void syncDataCodes() {
		DaoSession daoSession = MyApplication.getDaoSession(context);
		DataCodeDao dataCodeDao = daoSession.getDataCodeDao();
		List<DataCode> list = dataCodeDao.loadAll();
		// When nothing is stored, all seven codes go out with version "0". These defaults are only
		// sent, never saved here.
		if (list == null || list.size() == 0) {
			list = new ArrayList<DataCode>();
			DataCode entity = new DataCode();
			entity.setTableCode("CGFL");
			entity.setTableName("场馆分类");
			entity.setTableVersion("0");
			list.add(entity);
			entity = new DataCode();
			// QYSQ=区域商区
			entity.setTableCode("QYSQ");
			entity.setTableName("区域商区");
			entity.setTableVersion("0");
			list.add(entity);
			entity = new DataCode();
			// CG=场馆
			entity.setTableCode("CG");
			entity.setTableName("场馆");
			entity.setTableVersion("0");
			list.add(entity);
			entity = new DataCode();
			// XQAH=兴趣爱好
			entity.setTableCode("XQAH");
			entity.setTableName("兴趣爱好");
			entity.setTableVersion("0");
			list.add(entity);
			entity = new DataCode();
			// JKYH=健康银行
			entity.setTableCode("JKYH");
			entity.setTableName("健康银行");
			entity.setTableVersion("0");
			list.add(entity);
			entity = new DataCode();
			// XM=项目
			entity.setTableCode("XM");
			entity.setTableName("项目");
			entity.setTableVersion("0");
			list.add(entity);
			entity = new DataCode();
			// SX=项目
			entity.setTableCode("SX");
			entity.setTableName("项目");
			entity.setTableVersion("0");
			list.add(entity);
		}else{
			// One flag per known code, in the order CGFL, QYSQ, CG, XQAH, JKYH, XM, SX; the switch
			// below uses the same indices. Example: with only CGFL and CG stored, the flags end as
			// {true,false,true,false,false,false,false} and five defaults are appended.
			boolean[] added=new boolean[]{false,false,false,false,false,false,false};
			for (DataCode dc : list) {
				if(dc.getTableCode().equals("CGFL")){
					added[0]=true;
				}else if(dc.getTableCode().equals("QYSQ")){
					added[1]=true;
				}else if(dc.getTableCode().equals("CG")){
					added[2]=true;
				}else if(dc.getTableCode().equals("XQAH")){
					added[3]=true;
				}else if(dc.getTableCode().equals("JKYH")){
					added[4]=true;
				}else if(dc.getTableCode().equals("XM")){
					added[5]=true;
				}else if(dc.getTableCode().equals("SX")){
					added[6]=true;
				}
				log.info("zz DataCode="+dc.getTableCode()+" "+dc.getTableVersion()+" "+dc.getTableName());
			}
			// Appends a version "0" entry for each code whose flag stayed false. Stored rows with
			// any other code are still sent unchanged.
			for(int i=0;i<added.length;i++){
				if(added[i]){
					continue;
				}
				switch (i) {
				case 0:{
					DataCode entity = new DataCode();
					entity.setTableCode("CGFL");
					entity.setTableName("场馆分类");
					entity.setTableVersion("0");
					list.add(entity);
				}
					break;
				case 1:{
					DataCode entity = new DataCode();
					// QYSQ=区域商区
					entity.setTableCode("QYSQ");
					entity.setTableName("区域商区");
					entity.setTableVersion("0");
					list.add(entity);
				}
					break;
				case 2:{
					DataCode entity = new DataCode();
					// CG=场馆
					entity.setTableCode("CG");
					entity.setTableName("场馆");
					entity.setTableVersion("0");
					list.add(entity);
				}
					break;
				case 3:{
					DataCode entity = new DataCode();
					// XQAH=兴趣爱好
					entity.setTableCode("XQAH");
					entity.setTableName("兴趣爱好");
					entity.setTableVersion("0");
					list.add(entity);
				}
					break;
				case 4:{
					DataCode entity = new DataCode();
					// JKYH=健康银行
					entity.setTableCode("JKYH");
					entity.setTableName("健康银行");
					entity.setTableVersion("0");
					list.add(entity);
				}
					break;
				case 5:{
					DataCode entity = new DataCode();
					// XM=项目
					entity.setTableCode("XM");
					entity.setTableName("项目");
					entity.setTableVersion("0");
					list.add(entity);
				}
					break;
				case 6:{
					DataCode entity = new DataCode();
					// SX=项目
					entity.setTableCode("SX");
					entity.setTableName("项目");
					entity.setTableVersion("0");
					list.add(entity);
				}
					break;
				default:
					break;
				}
			}
		}
		// Posts the list to the synchUpdate endpoint. A null or empty reply ends the method
		// without touching any table.
		String json = HttpUtil.getInstance().postRequest(context,
				"version/synchUpdate", list, false);
		if (!TextUtils.isEmpty(json)) {
			try {
				// The reply is read as a ResultMessage whose data holds one SynchUpdateResponse
				// per table the server reports.
				Type objectType = new SynchUpdateListTypeToken(this).getType();
				ResultMessage msg = (ResultMessage) JsonUtil.fromJson(json, objectType);
				if (msg == null || msg.getData() == null) {
					return;
				}
				// The cast relies on SynchUpdateListTypeToken having produced a list of
				// SynchUpdateResponse for the data.
				@SuppressWarnings("unchecked")
				List<SynchUpdateResponse> response = (List<SynchUpdateResponse>) msg
						.getData();
				// Codes other than the seven known ones fall through every branch and are ignored.
				for (SynchUpdateResponse newCode : response) {
					// A fresh builder per code: where() adds to a builder's conditions.
					QueryBuilder<DataCode> queryBuilder = dataCodeDao.queryBuilder();
					log.info("zz newCode="+newCode.getTableCode());
					if ("CGFL".equals(newCode.getTableCode())) {
						// The database is queried rather than the sent list, so a code that was
						// only sent as a default has no row and is synced unconditionally.
						list = queryBuilder.where(
								Properties.TableCode
										.eq("CGFL")).list();
						// When a row exists, only the first match is compared, and the sync runs
						// only for a strictly newer server version.
						if (list != null && list.size() >= 1) {
							String vn0 = list.get(0).getTableVersion();
							if (isNewerVersion(vn0, newCode.getTableVersion())) {
								syncVenueClassify(newCode);
							}
						} else {
							syncVenueClassify(newCode);
						}
					} else if ("QYSQ".equals(newCode
							.getTableCode())) {
						// Area and business-area branch: same rules, handled by syncArea.
						list = queryBuilder.where(
								Properties.TableCode
										.eq("QYSQ")).list();
						if (list != null && list.size() >= 1) {
							String vn0 = list.get(0).getTableVersion();
							if (isNewerVersion(vn0, newCode.getTableVersion())) {
								syncArea(newCode);
							}
						} else {
							syncArea(newCode);
						}
					} else if ("CG".equals(newCode
							.getTableCode())) {
						// Venue branch: same rules, handled by syncVenue, which also rebuilds the
						// three venue child tables.
						list = queryBuilder.where(
								Properties.TableCode
										.eq("CG")).list();
						if (list != null && list.size() >= 1) {
							String vn0 = list.get(0).getTableVersion();
							if (isNewerVersion(vn0, newCode.getTableVersion())) {
								syncVenue(newCode);
							}
						} else {
							// 场馆
							syncVenue(newCode);
						}
					} else if ("XQAH".equals(newCode
							.getTableCode())) {
						// Interest branch: same rules, handled by syncInterest.
						list = queryBuilder.where(
								Properties.TableCode
										.eq("XQAH")).list();
						if (list != null && list.size() >= 1) {
							String vn0 = list.get(0).getTableVersion();
							if (isNewerVersion(vn0, newCode.getTableVersion())) {
								syncInterest(newCode);
							}
						} else {
							// 兴趣爱好
							syncInterest(newCode);
						}
					} else if ("JKYH".equals(newCode
							.getTableCode())) {
						// HealthBank branch: same rules, handled by syncHealthBank.
						list = queryBuilder.where(
								Properties.TableCode
										.eq("JKYH")).list();
						if (list != null && list.size() >= 1) {
							String vn0 = list.get(0).getTableVersion();
							if (isNewerVersion(vn0, newCode.getTableVersion())) {
								syncHealthBank(newCode);
							}
						} else {
							// 健康银行
							syncHealthBank(newCode);
						}
					} else if ("XM".equals(newCode
							.getTableCode())) {
						// Project branch: same rules, handled by syncSupportProject.
						list = queryBuilder.where(
								Properties.TableCode
										.eq("XM")).list();
						if (list != null && list.size() >= 1) {
							String vn0 = list.get(0).getTableVersion();
							if (isNewerVersion(vn0, newCode.getTableVersion())) {
								// 项目
								syncSupportProject(newCode);
							}
						} else {
							// 项目
							syncSupportProject(newCode);
						}
					} else if ("SX".equals(newCode
							.getTableCode())) {
						// SX branch: same rules, handled by syncVenueType.
						list = queryBuilder.where(
								Properties.TableCode
										.eq("SX")).list();
						if (list != null && list.size() >= 1) {
							String vn0 = list.get(0).getTableVersion();
							if (isNewerVersion(vn0, newCode.getTableVersion())) {
								// 场馆类别
								syncVenueType(newCode);
							}
						} else {
							// 场馆类别
							syncVenueType(newCode);
						}
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Replaces Venue and its three child tables, VenueArea, VenueClass and VType, from the detail
	 * list. Each venue's distance from the application's current position is computed at sync
	 * time.
	 */
	private void syncVenue(SynchUpdateResponse code) {
		if (code == null || code.getDetail() == null) {
			return;
		}
		try {
			Gson gson = new Gson();
			String json = gson.toJson(code.getDetail());
			Type objectType = new VenueListTypeToken(this).getType();
			List<VenueDTO> list = (List<VenueDTO>) JsonUtil.fromJson(json, objectType);
			if (list == null || list.size() == 0) {
				return;
			}
			// The application object supplies the current latitude and longitude, which are stored
			// on every venue along with the computed distance.
			MyApplication app = (MyApplication) context.getApplicationContext();
			DaoSession daoSession = MyApplication.getDaoSession(context);
			VenueAreaDao vaDao = daoSession.getVenueAreaDao();
			VenueClassDao vcDao = daoSession.getVenueClassDao();
			VenueDao dao = daoSession.getVenueDao();
			VTypeDao vtDao = daoSession.getVTypeDao();
			// Only Venue rows are counted; the child tables are not compared.
			if (checkCount && dao.count() == list.size()) {
				storeVersion(daoSession, code);
				return;
			}
			// All four tables are cleared before rebuilding, so no child rows from the previous
			// list remain.
			vaDao.deleteAll();
			vcDao.deleteAll();
			vtDao.deleteAll();
			dao.deleteAll();
			VenueDTO data = null;
			int size = list.size();
			Venue[] entities = new Venue[size];
			for (int i = 0; i < size; i++) {
				data = list.get(i);
				// A blank pop, evaluate, latitude or longitude falls back to 0. A non-numeric
				// value throws, is caught below and leaves the version row unchanged, so the next
				// round retries.
				Integer pop = 0;
				if (!TextUtils.isEmpty(data.getPop())) {
					pop = Integer.valueOf(Integer.parseInt(data.getPop()));
				}
				int evaluate = 0;
				if (!TextUtils.isEmpty(data.getEvaluate())) {
					evaluate = Integer.parseInt(data.getEvaluate());
				}
				Double latitude = 0.0;
				if (!TextUtils.isEmpty(data.getLatitude())) {
					latitude = Double.parseDouble(data.getLatitude());
				}
				Double longitude = 0.0;
				if (!TextUtils.isEmpty(data.getLongitude())) {
					longitude = Double.parseDouble(data.getLongitude());
				}
				// A venue with blank coordinates is passed to GeoUtil.distance as 0,0.
				double distance = GeoUtil.distance(latitude, longitude,
						app.getLatitude(), app.getLongitude());
				entities[i] = new Venue(data.getVenueId(),
						data.getVenueName(), data.getVenueAddress(),
						data.getVenuePhone(), data.getVenuePicUrl(), pop,
						evaluate, data.getAveragePrice(), latitude, longitude,
						app.getLatitude(), app.getLongitude(), distance);
				// Child rows are written per venue inside the loop, each list in its own
				// transaction, while the venues go in one transaction after the loop.
				insertVenueAreas(vaDao, data.getVenueId(), data.getVaList());
				insertVenueClasses(vcDao, data.getVenueId(), data.getVcList());
				insertVTypes(vtDao, data.getVenueId(), data.getVtList());
			}
			dao.insertInTx(entities);
			// Records the new version only after the venues and all child rows were written.
			if (code != null) {
				DataCodeDao codeDao = daoSession.getDataCodeDao();
				codeDao.deleteByKey(code.getTableCode());
				DataCode entity = new DataCode();
				entity.setTableCode(code.getTableCode());
				entity.setTableName(code.getTableName());
				entity.setTableVersion(code.getTableVersion());
				entity.setUpdateTime(code.getUpdateTime());
				codeDao.insert(entity);
			}
			log.trackDebug("zz update VenueArea finished." + vaDao.count());
			log.trackDebug("zz update VenueClass finished." + vcDao.count());
			log.trackDebug("zz update Venue finished." + dao.count());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the Interest table with copies of the parsed entries that keep only their data id,
	 * code and value. The skip, count and version rules match the other sync methods.
	 */
	private void syncInterest(SynchUpdateResponse code) {
		if (code == null || code.getDetail() == null) {
			return;
		}
		try {
			Gson gson = new Gson();
			String json = gson.toJson(code.getDetail());
			Type objectType = new InterestListTypeToken(this).getType();
			List<Interest> list = (List<Interest>) JsonUtil.fromJson(json, objectType);
			if (list == null || list.size() == 0) {
				return;
			}
			DaoSession daoSession = MyApplication.getDaoSession(context);
			InterestDao dao = daoSession.getInterestDao();
			if (checkCount && dao.count() == list.size()) {
				storeVersion(daoSession, code);
				return;
			}
			dao.deleteAll();
			Interest interest = null;
			int size = list.size();
			Interest[] entities = new Interest[size];
			for (int i = 0; i < size; i++) {
				interest = list.get(i);
				entities[i] = new Interest(interest.getInterestDataId(),
						interest.getCode(), interest.getValue());
			}
			dao.insertInTx(entities);
			if (code != null) {
				DataCodeDao codeDao = daoSession.getDataCodeDao();
				codeDao.deleteByKey(code.getTableCode());
				DataCode entity = new DataCode();
				entity.setTableCode(code.getTableCode());
				entity.setTableName(code.getTableName());
				entity.setTableVersion(code.getTableVersion());
				entity.setUpdateTime(code.getUpdateTime());
				codeDao.insert(entity);
			}
			log.trackDebug("zz update Interest finished." + dao.count());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the HealthBank table from the detail list under the same skip, count and version
	 * rules.
	 */
	private void syncHealthBank(SynchUpdateResponse code) {
		if (code == null || code.getDetail() == null) {
			return;
		}
		try {
			Gson gson = new Gson();
			String json = gson.toJson(code.getDetail());
			Type objectType = new HealthBankListTypeToken(this).getType();
			List<HealthBank> list = (List<HealthBank>) JsonUtil.fromJson(json, objectType);
			if (list == null || list.size() == 0) {
				return;
			}
			DaoSession daoSession = MyApplication.getDaoSession(context);
			HealthBankDao dao = daoSession.getHealthBankDao();
			if (checkCount && dao.count() == list.size()) {
				storeVersion(daoSession, code);
				return;
			}
			dao.deleteAll();
			// The parsed objects are inserted directly, not copied into fresh entities.
			dao.insertInTx(list);
			if (code != null) {
				DataCodeDao codeDao = daoSession.getDataCodeDao();
				codeDao.deleteByKey(code.getTableCode());
				DataCode entity = new DataCode();
				entity.setTableCode(code.getTableCode());
				entity.setTableName(code.getTableName());
				entity.setTableVersion(code.getTableVersion());
				entity.setUpdateTime(code.getUpdateTime());
				codeDao.insert(entity);
			}
			dao.loadAll();
			log.trackDebug("zz update HealthBank finished." + dao.count());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the SupportProject table from the detail list under the same skip, count and
	 * version rules.
	 */
	private void syncSupportProject(SynchUpdateResponse code) {
		if (code == null || code.getDetail() == null) {
			return;
		}
		try {
			Gson gson = new Gson();
			String json = gson.toJson(code.getDetail());
			Type objectType = new SupportProjectListTypeToken(this).getType();
			List<SupportProject> list = (List<SupportProject>) JsonUtil.fromJson(json, objectType);
			if (list == null || list.size() == 0) {
				return;
			}
			DaoSession daoSession = MyApplication.getDaoSession(context);
			SupportProjectDao dao = daoSession.getSupportProjectDao();
			if (checkCount && dao.count() == list.size()) {
				storeVersion(daoSession, code);
				return;
			}
			dao.deleteAll();
			// As in syncHealthBank, the parsed objects are inserted directly.
			dao.insertInTx(list);
			if (code != null) {
				DataCodeDao codeDao = daoSession.getDataCodeDao();
				codeDao.deleteByKey(code.getTableCode());
				DataCode entity = new DataCode();
				entity.setTableCode(code.getTableCode());
				entity.setTableName(code.getTableName());
				entity.setTableVersion(code.getTableVersion());
				entity.setUpdateTime(code.getUpdateTime());
				codeDao.insert(entity);
			}
			log.trackDebug("zz update SupportProject finished." + dao.count());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the VenueType table, used for the SX code, under the same skip, count and version
	 * rules.
	 */
	private void syncVenueType(SynchUpdateResponse code) {
		if (code == null || code.getDetail() == null) {
			return;
		}
		try {
			Gson gson = new Gson();
			String json = gson.toJson(code.getDetail());
			Type objectType = new VenueTypeListTypeToken(this).getType();
			List<VenueType> list = (List<VenueType>) JsonUtil.fromJson(json, objectType);
			if (list == null || list.size() == 0) {
				return;
			}
			DaoSession daoSession = MyApplication.getDaoSession(context);
			VenueTypeDao dao = daoSession.getVenueTypeDao();
			if (checkCount && dao.count() == list.size()) {
				storeVersion(daoSession, code);
				return;
			}
			dao.deleteAll();
			log.trackDebug("zz update VenueType start." + dao.count());
			VenueType vt = null;
			int size = list.size();
			VenueType[] entities = new VenueType[size];
			for (int i = 0; i < size; i++) {
				vt = list.get(i);
				// Fresh entities get a null first field and copy the id, name, deletion value and
				// the six picture and image URLs.
				entities[i] = new VenueType(null, vt.getVtId(), vt.getVtName(),
						vt.getVtDel(), vt.getVtPicUrl(), vt.getVtPicLocalUrl(),
						vt.getVtImgUrl(), vt.getVtImgLocalUrl(),
						vt.getVtDelImgUrl());
			}
			dao.insertInTx(entities);
			// Records the new version only after the rows were inserted.
			if (code != null) {
				DataCodeDao codeDao = daoSession.getDataCodeDao();
				codeDao.deleteByKey(code.getTableCode());
				DataCode entity = new DataCode();
				entity.setTableCode(code.getTableCode());
				entity.setTableName(code.getTableName());
				entity.setTableVersion(code.getTableVersion());
				entity.setUpdateTime(code.getUpdateTime());
				codeDao.insert(entity);
			}
			log.trackDebug("zz update VenueType finished." + dao.count());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hands the work to a new PreloadTask. syncing is set before the task is created, so a second
	 * call right after this one returns at once.
	 */
	public void startSync() {
		if (syncing) {
			return;
		}
		syncing = true;
		log.info("zz startSync");
		new PreloadTask(this).execute("");
	}
}
