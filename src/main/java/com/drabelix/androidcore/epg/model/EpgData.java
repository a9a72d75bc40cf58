/*
 * Holds the EPG grid as parallel lists, where row i of channels owns event list i and loading flag
 * i. One constructor takes a map of events per channel, one takes a bare channel list with empty
 * event lists, and one sorts channels into groups through a classifier. The grouped constructor
 * orders groups by ascending orderId, and each group gives a header row followed by its channels.
 * addData later merges new batches by channel id, either appending new rows or merging events into
 * an existing row in start-time order.
 */
package com.drabelix.androidcore.epg.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class EpgData implements EpgDataType {

  private List<EpgChannel> channels;
  private List<List<EpgEvent>> events;

  // List of "InProgess" state of each row
  private List<Boolean> loadingProgresses;

  private List<EpgChannelGroup> channelGroups;

  /**
   * Set only by the grouped constructor; stays null otherwise, so addData then skips group
   * bookkeeping.
   */
  private EpgChannelGroupClasifier clasifier;

  public EpgData() {

  }

  /**
   * A map's keySet and values iterate in matching order, so each event list lands at the same
   * index as its channel.
   */
  public EpgData(Map<EpgChannel, List<EpgEvent>> data) {
    channels = new ArrayList<>(data.keySet());
    events = new ArrayList<>(data.values());

    // One false flag per row, as in the other constructors.
    final Boolean[] loadingFlags = new Boolean[data.size()];
    Arrays.fill(loadingFlags, false);
    loadingProgresses = new ArrayList<>(Arrays.asList(loadingFlags));
  }

  /**
   * Each channel gets its own mutable empty list, so addData can later addAll into it.
   */
  public EpgData(ArrayList<EpgChannel> data) {
    channels = new ArrayList<>(data);
    events = new ArrayList<>();
    for (EpgChannel channel : data) {
      events.add(new ArrayList<EpgEvent>());
    }

    final Boolean[] loadingFlags = new Boolean[data.size()];
    Arrays.fill(loadingFlags, false);
    loadingProgresses = new ArrayList<>(Arrays.asList(loadingFlags));
  }

  /**
   * The lists must exist before mapCategoriesToChannels fills them. The flags are sized afterwards
   * so that header rows are counted: 3 channels in 2 visible groups give 5 rows and 5 flags.
   */
  public EpgData(Map<EpgChannel, List<EpgEvent>> channelEventsMap, EpgChannelGroupClasifier clasifier) {
    this();
    this.clasifier = clasifier;
    this.channels = new ArrayList<>();
    this.events = new ArrayList<>();

    channelGroups = new ArrayList<>();
    mapCategoriesToChannels(channelEventsMap);

    final Boolean[] loadingFlags = new Boolean[channels.size()];
    Arrays.fill(loadingFlags, false);
    loadingProgresses = new ArrayList<>(Arrays.asList(loadingFlags));
  }

  /**
   * To amend existing data.
   *
   * @param data
   */
  public void addData(Map<EpgChannel, List<EpgEvent>> data) {
    // Channels are matched by id, not by object, so a new object with an existing id merges into
    // that row.
    for (EpgChannel tmpChan : data.keySet()) {
      final EpgChannel existingChannel = getExistingChannel(tmpChan);
      if (existingChannel == null) {
        // A new channel is added to its group's list but appended at the end of the rows, not
        // placed after its group header; data built without a classifier has no groups.
        if (clasifier != null) {
          getOrAddExistingCategory(clasifier.createEpgChannelGroupOfTheChannel(tmpChan)).getChannelList().add(tmpChan);
        }
        tmpChan.setLoading(false);
        this.channels.add(tmpChan);
        this.events.add(data.get(tmpChan));
      } else {
        final int index = channels.indexOf(existingChannel);
        channels.get(index).setLoading(false);
        // New events are appended, then the row is re-sorted by start time. Existing starts 100
        // and 300 plus a new 200 give 100, 200, 300. The sort is stable, so equal start times keep
        // their order.
        this.events.get(index).addAll(data.get(tmpChan));
        Collections.sort(events.get(index), new Comparator<EpgEvent>() {
          @Override
          public int compare(EpgEvent epgEvent, EpgEvent epgEventNext) {
            return Long.valueOf(epgEvent.getStartTime()).compareTo(epgEventNext.getStartTime());
          }
        });
      }
    }
  }

  @Override
  public EpgChannel getChannel(int index) {
    return channels.get(index);
  }

  @Override
  public int getChannelCount() {
    return channels.size();
  }

  @Override
  public EpgEvent getEvent(int channelIndex, int eventIndex) {
    return events.get(channelIndex).get(eventIndex);
  }

  @Override
  public List<EpgEvent> getEvents(int index) {
    return events.get(index);
  }

  @Override
  public boolean hasData() {
    // True even when the only rows are group headers.
    return !this.channels.isEmpty();
  }

  public boolean isChannelEmpty(EpgChannel channel) {
    // EpgChannel does not override equals, so this is an identity lookup; a channel not in the
    // rows gives -1, and events.get then throws.
    final int channelIndex = channels.indexOf(channel);
    return events.get(channelIndex).isEmpty();
  }

  public boolean isInProgress(int index) {
    return loadingProgresses.get(index);
  }

  public void setEventsForChannel(int index, List<EpgEvent> events) {
    this.events.set(index, events);
  }

  public void setProgressOfChannel(int index, boolean loading) {
    loadingProgresses.set(index, new Boolean(loading));
  }

  //region Private methods
  private EpgChannel getExistingChannel(EpgChannel tmpChan) {
    for (EpgChannel epgChannel : this.channels) {
      if (epgChannel.getId().equals(tmpChan.getId())) {
        return epgChannel;
      }
    }

    return null;
  }

  /**
   * Groups count as the same when their orderId matches, and names are not compared. The first
   * instance is kept, so a second classifier result with orderId 2 returns the stored group and is
   * itself discarded.
   */
  private EpgChannelGroup getOrAddExistingCategory(EpgChannelGroup epgChannelGroup) {
    for (EpgChannelGroup _epgChannelGroup : this.channelGroups){
      if ((_epgChannelGroup.orderId == epgChannelGroup.orderId)){
        return _epgChannelGroup;
      }
    }

    this.channelGroups.add(epgChannelGroup);
    return epgChannelGroup;
  }

  private void mapCategoriesToChannels(Map<EpgChannel, List<EpgEvent>> channelEventsMap) {
    // map channels to categories
    for (EpgChannel epgChannel: channelEventsMap.keySet()) {
      this.getOrAddExistingCategory(clasifier.createEpgChannelGroupOfTheChannel(epgChannel)).getChannelList().add(epgChannel);
    }

    // Ascending orderId, so groups 3, 1, 2 end up as 1, 2, 3. Comparing values directly avoids the
    // overflow a subtraction could hit.
    Collections.sort(this.channelGroups, new Comparator<EpgChannelGroup>() {
      public int compare(EpgChannelGroup v1, EpgChannelGroup v2) {
        return (v1.orderId ) < (v2.orderId) ? -1 : (v1.orderId) == (v2.orderId) ? 0 : 1; //Swap the signs of -1 and 1 to swap the sort order
      }
    });

    for (EpgChannelGroup category : this.channelGroups){
      // A group with a null name adds no header row, but its channels are still added as rows
      // below.
      if(category.shallBeVisible()) {
        this.channels.add(category);
        this.events.add(new ArrayList<EpgEvent>());
      }

      for (EpgChannel channel: category.getChannelList()){
        this.channels.add(channel);
        // Within a group, channels keep the map's iteration order, and each takes its event list
        // straight from the map.
        this.events.add(channelEventsMap.get(channel));
      }

    }
  }
  //endregion

  public interface EpgChannelGroupClasifier
  {
    /**
     * Called once per channel; the returned group's orderId decides which group the channel joins
     * and where that group sorts.
     */
    EpgChannelGroup createEpgChannelGroupOfTheChannel(EpgChannel channel);
  }

}
