/*
 * Runs HttpUtil.postRequest end to end against the server that StandInRule provides, with
 * MyApplication as the application, and decodes each reply with JsonUtil and a Gson TypeToken. One
 * test reads the seeded city list. The other sends the app's table versions to version/synchUpdate
 * and checks which tables come back.
 */
package com.fenveto.util;

import static org.junit.Assert.assertEquals;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.StandInRule;
import com.zenbetra.member.dao.DataCode;
import com.zenbetra.member.msg.CityVo;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.SynchUpdateResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The protocol: the app's own HttpUtil and AesCipher against the server stand-in. */
@RunWith(AppTestRunner.class)
@Config(application = MyApplication.class)
public class HttpUtilTest {
	@Rule
	public final StandInRule server = new StandInRule();

	@Test
	public void postRequestGetsTheSeededCityListThroughAesCipher() {
		// No parameters are sent and the last flag is false; the reply is JSON text that JsonUtil
		// parses directly.
		String reply = HttpUtil.getInstance().postRequest(RuntimeEnvironment.getApplication(),
				"version/getCityInfo", null, false);
		ResultMessage<List<CityVo>> message = JsonUtil.fromJson(reply,
				new TypeToken<ResultMessage<List<CityVo>>>() {}.getType());
		assertEquals("100200", message.getCode());
		List<String> names = new ArrayList<String>();
		for (CityVo city : message.getData()) {
			names.add(city.getCityId() + " " + city.getCityName());
		}
		// Cities are expected in the seed's order, each given as its id and name.
		assertEquals(Arrays.asList("310100 上海", "330100 杭州"), names);
	}

	@Test
	public void synchUpdateAnswersOnlyTheTablesWhoseVersionTheAppLacks() {
		// The seed's versions: CGFL 2, QYSQ 2, CG 5, XQAH 1, JKYH 1, XM 1, SX 1; the app lacks SX.
		List<DataCode> app = Arrays.asList(new DataCode("CGFL", "场馆分类", "2", ""),
				new DataCode("QYSQ", "区域商区", "1", ""), new DataCode("CG", "场馆", "5", ""),
				new DataCode("XQAH", "兴趣爱好", "1", ""), new DataCode("JKYH", "健康银行", "1", ""),
				new DataCode("XM", "项目", "10", ""));
		// Traced against the seed: CGFL 2=2, CG 5=5, XQAH 1=1 and JKYH 1=1 are skipped; QYSQ 1<2
		// is sent back; XM 10>1 is skipped, so a newer app version is not replaced; SX is missing
		// from the app and is sent back.
		String reply = HttpUtil.getInstance().postRequest(RuntimeEnvironment.getApplication(),
				"version/synchUpdate", app, false);
		ResultMessage<List<SynchUpdateResponse>> message = JsonUtil.fromJson(reply,
				new TypeToken<ResultMessage<List<SynchUpdateResponse>>>() {}.getType());
		List<String> tables = new ArrayList<String>();
		for (SynchUpdateResponse table : message.getData()) {
			// Each entry is written as code, version and detail row count, for example "QYSQ 2 2".
			tables.add(table.getTableCode() + " " + table.getTableVersion() + " " + table.getDetail().size());
		}
		assertEquals(Arrays.asList("QYSQ 2 2", "SX 1 2"), tables);
	}
}
