/*
 * Builds the action list for the group chat in a fixed order: image, shoot, user card, group card
 * and file, with FixedTimeAction added at the end only when the flag is true. Each call returns a
 * new list, so a caller may change its copy without touching any other.
 */
package com.dorbeto.sweetdogim.feature.session.group.customization;

import com.dorbeto.sweetdogim.feature.session.common.action.model.FileAction;
import com.dorbeto.sweetdogim.feature.session.common.action.model.FixedTimeAction;
import com.dorbeto.sweetdogim.feature.session.common.action.model.GroupCardAction;
import com.dorbeto.sweetdogim.feature.session.common.action.model.ImageAction;
import com.dorbeto.sweetdogim.feature.session.common.action.model.ShootAction;
import com.dorbeto.sweetdogim.feature.session.common.action.model.UserCardAction;
import com.dorbeto.sweetdogim.feature.session.common.action.model.base.BaseAction;

import java.util.ArrayList;

public class GroupActions extends ArrayList<BaseAction> {

    public static ArrayList<BaseAction> get(boolean hasGroupAdmin) {
        ArrayList<BaseAction> actions = new ArrayList<>();
        // 图片
        actions.add(new ImageAction());
        // 拍摄
        actions.add(new ShootAction());
        // 名片
        actions.add(new UserCardAction());
        // 群名片
        actions.add(new GroupCardAction());
        // 文件
        actions.add(new FileAction());
        // 定时消息
        if (hasGroupAdmin) {
            actions.add(new FixedTimeAction());
        }
        return actions;
    }
}
