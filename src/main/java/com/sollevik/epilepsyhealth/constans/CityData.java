/*
 * Builds a list of city entries from an embedded JSON text. Each array element becomes a CityItem
 * paired with the PinYin.getPinYin1 result for it, in array order.
 */
package com.sollevik.epilepsyhealth.constans;

import com.sollevik.epilepsyhealth.bean.CityItem;
import com.sollevik.epilepsyhealth.ui.widget.ContactItemInterface;
import com.sollevik.epilepsyhealth.ui.widget.pinyin.PinYin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityData {
	/**
	 * The JSON uses single quotes, which the lenient org.json parser accepts. The same city name
	 * can appear more than once, and each occurrence becomes its own entry.
	 */
	static String cityJson ="{'cities':['#北京','上海','北京','广东','新疆','西藏','黑龙江','青海','广西','云南','贵州','四川','甘肃','陕西','山西','湖南','湖北','内蒙古','吉林','辽宁','山东','江苏','天津','河北','河南','福建','重庆','江西','安徽','香港','澳门','台湾','浙江','海南','宁夏',]}";
	public static List<ContactItemInterface> getSampleContactList(){
		List<ContactItemInterface> mContactList = new ArrayList<>();
		try {
			JSONObject json = new JSONObject(cityJson);
			JSONArray citys = json.getJSONArray("cities");
			// No deduplication or sorting happens, so the list follows the array order exactly.
			for (int i = 0; i < citys.length(); i++) {
				String city = citys.getString(i);
				mContactList.add(new CityItem(city, PinYin.getPinYin1(city)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mContactList;
	}
}
