package com.fenrirex.tanma.dao;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 字符串列表与数据库字段的转换：列表以逗号连接存为一个 TEXT 值，读出时再按逗号拆开。
 * An empty list is stored as "" and reads back as a list holding one blank entry (AskDaoUtils
 * checks for that case).
 */
public class StringConverter implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // split drops trailing empty parts and splits inside elements, so "a,b," reads as [a, b]
        // and an element "x,y" comes back as two. The copy makes the list resizable.
        return new ArrayList<>(Arrays.asList(databaseValue.split(",")));
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < entityProperty.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(entityProperty.get(i));
        }
        return sb.toString();
    }
}
