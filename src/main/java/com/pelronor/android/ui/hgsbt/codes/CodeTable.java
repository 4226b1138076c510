/*
 * Looks up a code table by field key and returns a map from each display label to its code string.
 * Every call builds both tables anew, so each caller gets its own maps and changing one never
 * affects another call. The key "aac004" gives the sex table and "aac005" gives the ethnic group
 * table.
 */
package com.pelronor.android.ui.hgsbt.codes;

import java.util.HashMap;

/**
 * 代码表数据获取类,数据包括:
 * 性别、民族
 */
public class CodeTable {
    /**
     * 获取代码明细Map
     * @param key 参照字段
     * @return 该字段的代码明细, 未知字段返回null
     */
    public static HashMap getTable(String key){
        // The outer map links each field key to its detail table and exists only so the final
        // lookup can pick one table by key.
        HashMap map  = new HashMap();

        //性别字段
        HashMap aac004Map = new HashMap();
        // Keys are labels and values are codes, so a lookup runs from label to code; for example
        // get("女") on this table gives "2".
        aac004Map.put("男","1");
        aac004Map.put("女","2");

        //民族
        HashMap aac005Map = new HashMap();
        // Codes are two-digit strings such as "01", kept as strings so the leading zero survives.
        aac005Map.put("汉族","01");
        aac005Map.put("苗族","02");
        aac005Map.put("瑶族","03");
        aac005Map.put("土家族","04");
        aac005Map.put("高山族","05");
        aac005Map.put("藏族","06");
        aac005Map.put("门巴族","07");
        aac005Map.put("维吾尔族","08");
        aac005Map.put("回族","09");
        aac005Map.put("满族","10");
        aac005Map.put("侗族","11");
        aac005Map.put("傣族","12");
        aac005Map.put("哈尼族","13");
        aac005Map.put("布朗族","14");
        aac005Map.put("基诺族","15");
        aac005Map.put("拉枯族","16");
        aac005Map.put("蒙古族","17");
        aac005Map.put("彝族","18");
        aac005Map.put("壮族","19");
        aac005Map.put("布依族","20");
        aac005Map.put("朝鲜族","21");
        aac005Map.put("白族","22");
        aac005Map.put("哈萨克族","23");
        aac005Map.put("黎族","24");
        aac005Map.put("傈僳族","25");
        aac005Map.put("佤族","26");
        aac005Map.put("畲族","27");
        aac005Map.put("水族","28");
        aac005Map.put("东乡族","29");
        aac005Map.put("纳西族","30");
        aac005Map.put("景颇族","31");
        aac005Map.put("柯尔克孜族","32");
        aac005Map.put("土族","33");
        aac005Map.put("达斡尔族","34");
        aac005Map.put("仫佬族","35");
        aac005Map.put("羌族","36");
        aac005Map.put("撒拉族","37");
        aac005Map.put("毛难族","38");
        aac005Map.put("仡佬族","39");
        aac005Map.put("锡伯族","40");
        aac005Map.put("阿昌族","41");
        aac005Map.put("普米族","42");
        aac005Map.put("塔吉克族","43");
        aac005Map.put("怒族","44");
        aac005Map.put("乌孜别克族","45");
        aac005Map.put("俄罗斯族","46");
        aac005Map.put("鄂温克族","47");
        aac005Map.put("崩龙族","48");
        aac005Map.put("保安族","49");
        aac005Map.put("裕固族","50");
        aac005Map.put("京族","51");
        aac005Map.put("塔塔尔族","52");
        aac005Map.put("独龙族","53");
        aac005Map.put("鄂伦春族","54");
        aac005Map.put("赫哲族","55");
        aac005Map.put("珞巴族","56");

        // Only these two keys are registered, so any other key, including null, finds nothing.
        map.put("aac004",aac004Map);
        map.put("aac005",aac005Map);

        // The cast is needed because the raw map returns Object; for an unknown key get yields
        // null and the cast passes it through unchanged.
        return (HashMap) map.get(key);
    }
}
