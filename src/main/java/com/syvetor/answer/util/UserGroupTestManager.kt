/*
 * Keeps three group lists on one lazily created shared instance and tells whether the current
 * KeywordMatcher.getIARatio value, as text, appears in one of them; each check method only passes
 * its own field to matchesUserGroup, so the fields must be set first.
 */
package com.syvetor.answer.util

import android.text.TextUtils
import unnamed.KeywordMatcher
import unnamed.StringDecoder

/**
 * 用户分组测试模式管理类
 */
class UserGroupTestManager private constructor() {
    var mPrimaryUserGroup: String? = null
    var secondaryUserGroup: String? = null
    var mTertiaryUserGroup: String? = null

    companion object {
        private val userGroupTestManager by lazy { UserGroupTestManager() }

        fun getInstance(): UserGroupTestManager {
            return userGroupTestManager
        }
    }

    fun isPrimaryUserGroupMatched(): Boolean {
        return matchesUserGroup(mPrimaryUserGroup)
    }

    /**
     * Null, empty or unsplittable input gives false; otherwise the list is split on the decoded
     * pattern, trailing empty pieces are dropped, and any piece exactly equal to the ratio string,
     * with no trimming, gives true.
     */
    fun matchesUserGroup(userGroup: String?): Boolean {
        if (userGroup == null) return false
        if(TextUtils.isEmpty(userGroup)) return false
        val iARatio = KeywordMatcher.getIARatio().toString()
        val configGroupArray = try {
            userGroup.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        } catch (e: Exception) {
            return false
        }
        return configGroupArray.any { it == iARatio }
    }

    fun isSecondaryUserGroupMatched(): Boolean {
        return matchesUserGroup(secondaryUserGroup)
    }

    fun isTertiaryUserGroupMatched(): Boolean {
        return matchesUserGroup(mTertiaryUserGroup)
    }
}
