/*
 * Loads the programme guide in two stages and reports to a GuideView. fetchChannels fills the
 * shared guide model with channel bundles and shows it. fetchAllEpg then sends one programme
 * request per channel, and each response is merged into that guide before the view gets the
 * response itself. Every callback dereferences the view, so setView must come first.
 */
package app.epg.fetch;

import android.util.Log;

import com.welnovio.tceverywhere.global.AppConfig;
import com.welnovio.tceverywhere.guide.ui.view.GuideView;
import com.drabelix.androidcore.epg.model.EpgChannel;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.dal.ApiCallback;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.epg.EpgChannelBundleModel;
import com.drabelix.dal.model.epg.EpgDataModel;
import com.drabelix.dal.model.epg.EpgNewApiRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EpgLoader extends BasisObservable {
    private GuideView view;
    /**
     * Handed to showEpgData by reference, so later merges change the same object the view already
     * holds.
     */
    private EpgDataModel guide;
    private SinclairDal api;

    public EpgLoader(SinclairDal api) {
        guide = new EpgDataModel();
        this.api = api;
    }

    private void fetchEpg(EpgNewApiRequest request, final int index){
        api.getEpgForChannels(AppConfig.epgProgramUrl, request, new ApiCallback<EpgDataModel>() {
            @Override
            public void onResponse(final EpgDataModel data) {
                // Runs before the activity check, so the progress indicator is hidden even when
                // the response is then dropped.
                view.hideChannelProgress(index);

                if (!view.isActive()) return;

                mergeBundles(guide, data);
                view.updateEpgData(data);
            }

            @Override
            public void onFailure(Throwable t) {
                // Failures only report and log; this channel's progress indicator is not hidden
                // here.
                view.showConflictError(t.getMessage());
                Log.e("TestLog", String.valueOf(t.getMessage()), t);
            }
        });
    }

    /**
     * Matches bundles by the id of their first channel and changes the existing list in place.
     * Example: the guide holds A and B, and the response holds B2 with programmes plus C. B takes
     * B2's channels and programmes and C is appended, giving A, B, C. Response bundles without
     * channels are skipped.
     */
    private static void mergeBundles(EpgDataModel existingGroup, EpgDataModel addingGroup) {
        for (EpgChannelBundleModel addingBundle : addingGroup.getEpgChannelBundleModels()) {
            if (addingBundle.getEpgChannelModels() == null || addingBundle.getEpgChannelModels().size() <= 0) continue;

            boolean isNewBundle = true;

            for (EpgChannelBundleModel existingBundle : existingGroup.getEpgChannelBundleModels()) {
                String addingChannelId = addingBundle.getEpgChannelModels().get(0).getChannelId();
                // Existing bundles without channels cannot be matched and are skipped.
                if (existingBundle.getEpgChannelModels().isEmpty())
                    continue;
                String existingChannelId = existingBundle.getEpgChannelModels().get(0).getChannelId();
                if (!addingChannelId.equals(existingChannelId))
                    continue;

                isNewBundle = false;
                existingBundle.setEpgChannelModels(addingBundle.getEpgChannelModels());
                // An empty programme list in the response keeps the programmes already stored for
                // that bundle.
                if (addingBundle.getEpgProgramModels() != null && addingBundle.getEpgProgramModels().size() > 0)
                    existingBundle.setEpgProgramModels(addingBundle.getEpgProgramModels());
                break;
            }

            if (isNewBundle)
                existingGroup.getEpgChannelBundleModels().add(addingBundle);
        }
    }

    public void setView(GuideView view) {
        this.view = view;
    }

    public void fetchChannels() {
        api.getChannels(AppConfig.epgChannelsUrl, new ApiCallback<EpgDataModel>() {
            @Override
            public void onResponse(final EpgDataModel data) {
                if (!view.isActive()) return;

                guide.setEpgChannelBundleModels(data.getEpgChannelBundleModels());
                view.showEpgData(guide);
            }

            @Override
            public void onFailure(Throwable t) {
                view.showConflictError(t.getMessage());
                Log.e("TestLog", String.valueOf(t.getMessage()), t);
            }
        });
    }

    /**
     * offsets is read by the same index as epgChannelList, so it must hold at least as many
     * entries. Each value is passed back to hideChannelProgress when that request answers.
     */
    public void fetchAllEpg(List<EpgChannel> epgChannelList, List<Integer> offsets) {
        for (int i = 0; i < epgChannelList.size(); i++)
        {
            // A fresh device-local timestamp with a numeric zone offset is formatted for each
            // request.
            String currentDeviceTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
                    .format(new Date());
            fetchEpg(new EpgNewApiRequest(epgChannelList.get(i).getName(), currentDeviceTime, 2), offsets.get(i));
        }
    }
}
