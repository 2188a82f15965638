/*
 * Subclasses the Umeng social library's share callback activity without adding or overriding
 * anything.
 */
package org.obvaren.dddc;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity{
}
