/*
 * Parses the fixed DATA string once per view into ordered nested maps (province to city to
 * districts), then builds the tabs, a scrolling list and the confirm text in code. showLevel
 * redraws the tabs and the list for one level from mSelected. select records a choice, clears
 * deeper choices when it changes, and moves on. A level can only be shown once its parent is
 * chosen, so entries() always finds its keys.
 */
package com.fenrirex.tanma.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Province / city / district picker: three tabs over one list. Picking an entry fills its tab and
 * moves to the next level; "确定" is answered only once a district is picked, with the whole address
 * ("省 市 区") and the three names.
 */
public class AddressPickerView extends LinearLayout {

    public interface OnAddressPickerSureListener {
        /** The whole address ("省 市 区") first, then the three names (UserInfoAddressPickerDialog reads the last three). */
        void onSureClick(String address, String province, String city, String district);
    }

    /** province:city(district,district);city(...)|province:... */
    private static final String DATA = "北京市:北京市(东城区,西城区,朝阳区,海淀区,丰台区)"
            + "|上海市:上海市(黄浦区,徐汇区,长宁区,静安区,浦东新区)"
            + "|广东省:广州市(天河区,越秀区,海珠区,白云区);深圳市(南山区,福田区,罗湖区,宝安区,龙岗区);东莞市(莞城街道,南城街道,东城街道)"
            + "|浙江省:杭州市(上城区,西湖区,滨江区,余杭区);宁波市(海曙区,江北区,鄞州区)"
            + "|江苏省:南京市(玄武区,秦淮区,鼓楼区);苏州市(姑苏区,吴中区,工业园区)"
            + "|四川省:成都市(锦江区,青羊区,武侯区,成华区)";

    /**
     * LinkedHashMap keeps the order of DATA, so every list shows entries in that order.
     */
    private final Map<String, Map<String, List<String>>> mData = new LinkedHashMap<>();
    private final TextView[] mTabs = new TextView[3];
    private final LinearLayout mList;
    private final TextView mSure;
    /**
     * mSelected[i] is the chosen name at level i (0 province, 1 city, 2 district) or null. An
     * entry is only set when all earlier ones are set.
     */
    private final String[] mSelected = new String[3];
    /**
     * The level whose entries the list shows; select writes its choice at this index.
     */
    private int mLevel;
    private OnAddressPickerSureListener mListener;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        parseData();
        LinearLayout tabs = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            mTabs[i] = new TextView(context);
            mTabs[i].setPadding(24, 24, 24, 24);
            mTabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tabs whose parent level is still empty ignore taps; for example, the city
                    // tab does nothing before a province is picked.
                    if (level == 0 || mSelected[level - 1] != null) {
                        showLevel(level);
                    }
                }
            });
            tabs.addView(mTabs[i]);
        }
        addView(tabs);
        ScrollView scroll = new ScrollView(context);
        mList = new LinearLayout(context);
        mList.setOrientation(VERTICAL);
        scroll.addView(mList);
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mSure = new TextView(context);
        mSure.setText("确定");
        mSure.setGravity(Gravity.CENTER);
        mSure.setPadding(24, 24, 24, 24);
        mSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelected[2] != null && mListener != null) {
                    mListener.onSureClick(mSelected[0] + " " + mSelected[1] + " " + mSelected[2],
                            mSelected[0], mSelected[1], mSelected[2]);
                }
            }
        });
        addView(mSure, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showLevel(0);
    }

    /**
     * Each "|" segment needs exactly one ':' and each ';' city must be "name(d1,d2)" ending in
     * ')'. For example, "深圳市(南山区,福田区)" splits at '(' into the key "深圳市" and the text between '('
     * and the final character, split on ','.
     */
    private void parseData() {
        for (String province : DATA.split("\\|")) {
            String[] p = province.split(":");
            Map<String, List<String>> cities = new LinkedHashMap<>();
            for (String city : p[1].split(";")) {
                int open = city.indexOf('(');
                List<String> districts = new ArrayList<>();
                for (String d : city.substring(open + 1, city.length() - 1).split(",")) {
                    districts.add(d);
                }
                cities.put(city.substring(0, open), districts);
            }
            mData.put(p[0], cities);
        }
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        mListener = listener;
    }

    private List<String> entries(int level) {
        if (level == 0) return new ArrayList<>(mData.keySet());
        // mSelected[0] is non-null here because level 1 is reachable only after a province is
        // chosen.
        if (level == 1) return new ArrayList<>(mData.get(mSelected[0]).keySet());
        // Returns the stored list itself; callers only read it.
        return mData.get(mSelected[0]).get(mSelected[1]);
    }

    private void showLevel(int level) {
        mLevel = level;
        for (int i = 0; i < 3; i++) {
            boolean reachable = i == 0 || mSelected[i - 1] != null;
            // A tab shows the chosen name, or "请选择" when its parent is chosen, or blank when it
            // cannot be reached yet.
            mTabs[i].setText(mSelected[i] != null ? mSelected[i] : (reachable ? "请选择" : ""));
            mTabs[i].setTextColor(i == level ? 0xFFFF8A00 : Color.DKGRAY);
        }
        // Orange only when a district is chosen, the same condition the confirm click checks.
        mSure.setTextColor(mSelected[2] != null ? 0xFFFF8A00 : Color.LTGRAY);
        mList.removeAllViews();
        for (final String name : entries(level)) {
            TextView item = new TextView(getContext());
            item.setText(name);
            item.setPadding(24, 24, 24, 24);
            item.setTextColor(name.equals(mSelected[level]) ? 0xFFFF8A00 : Color.BLACK);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(name);
                }
            });
            mList.addView(item);
        }
    }

    private void select(String name) {
        // Tapping the already-chosen name keeps deeper picks: returning to the province tab and
        // tapping the same province keeps its city and district.
        if (!name.equals(mSelected[mLevel])) {
            mSelected[mLevel] = name;
            for (int i = mLevel + 1; i < 3; i++) mSelected[i] = null;
        }
        // After a district is picked the list stays on level 2, so the district can still be
        // changed before confirming.
        showLevel(Math.min(mLevel + 1, 2));
    }
}
