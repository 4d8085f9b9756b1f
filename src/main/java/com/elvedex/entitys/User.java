/*
 * Immutable after construction: the constructor sets both fields once, only getters are exposed,
 * and neither the millisecond value nor the flag is checked.
 */
package com.elvedex.entitys;

public class User {

    /**
     * 生日，毫秒
     */
    private long birthDay;
    /**
     * true 为公历生日，false 为农历生日
     */
    private boolean birthGregorian;

    public User(long birthDay, boolean birthGregorian) {
        this.birthDay = birthDay;
        this.birthGregorian = birthGregorian;
    }

    public long getBirthDay() {
        return birthDay;
    }

    public boolean isBirthGregorian() {
        return birthGregorian;
    }
}
