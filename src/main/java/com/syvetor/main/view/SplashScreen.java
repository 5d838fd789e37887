package com.syvetor.main.view;

/**
 * The splash subscriber that MainSubscriberInfoIndex lists (with one hidden method name); no other file
 * of the app names it or its members.
 */
public class SplashScreen {
}
