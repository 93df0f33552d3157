package com.ixtevio.calendar.activity;

import android.os.Handler;

/**
 * 标签页共用的 Handler；目前没有消息发给它。
 */
final class TabManagerHandler extends Handler {
}
