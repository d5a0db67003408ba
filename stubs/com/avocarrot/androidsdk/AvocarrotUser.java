// Stand-in for the Avocarrot ad SDK's AvocarrotUser, which no package registry serves. It keeps the
// targeting it is given; AvocarrotInterstitial names it when an ad is asked for.
package com.avocarrot.androidsdk;

public class AvocarrotUser {

    public enum Gender { MALE }

    static int age;
    static Gender gender;

    public static void setAge(int age) {
        AvocarrotUser.age = age;
    }

    public static void setGender(Gender gender) {
        AvocarrotUser.gender = gender;
    }
}
