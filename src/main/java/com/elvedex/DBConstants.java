/*
 * Holds the festival table name and the calendar database file name as string constants.
 */
package com.elvedex;

public class DBConstants {

    /**
     * 表名
     */
    public static final String FESTIVAL_TB = "festival";

    /**
     * 数据库名
     */
    public static final String ASSERT_DB = "calendar.db";


}
