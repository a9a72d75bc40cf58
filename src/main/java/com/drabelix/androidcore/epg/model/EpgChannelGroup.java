/*
 * A channel row that acts as a group header; EpgData matches and sorts groups by orderId, and
 * shows a header only when the name is non-null.
 */
package com.drabelix.androidcore.epg.model;

public class EpgChannelGroup extends EpgChannel
{

    public int orderId;

    public EpgChannelGroup(String name, int identifier) {
        super();
        this.name = name;
        this.orderId = identifier;
    }

    public boolean shallBeVisible()
    {
        return (name != null);
    }
    @Override
    public boolean isChannelGroup() {
        return true;
    }
}
