package com.drabelix.smartexoplayer.utils;

import android.text.TextUtils;
import android.util.Pair;

import com.drabelix.smartexoplayer.model.TrackInfo;
import com.drabelix.smartexoplayer.model.TrackPreference;
import com.drabelix.smartexoplayer.model.TrackPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import n.b.a.b.b2.u0;
import n.b.a.b.b2.v0;
import n.b.a.b.d2.f;
import n.b.a.b.d2.h;
import n.b.a.b.e2.i0;
import n.b.a.b.j1;
import n.b.a.b.m1;
import n.b.a.b.n0;

public class SmartTrackSelector extends f implements TrackPreferences.OnChangeListener {

	public interface TrackTranslator {
		String buildTrackName(n0 format);

		void onAudioTrackSelected(TrackPreferences pref, n0 format);

		List<TrackInfo> getTrackInfos(SmartTrackSelector selector, m1 renderers);

		int getFormatCompareScore(n0 f1, n0 f2);
	}

	public static class DefaultTrackTranslator implements TrackTranslator {

		/**
		 * An entry equal to one already in the list is dropped, so the first occurrence wins.
		 */
		protected void addTrackInfo(List<TrackInfo> trackInfos, TrackInfo trackInfo) {
			for (TrackInfo ti : trackInfos) {
				if (ti.equals(trackInfo)) {
					return;
				}
			}
			trackInfos.add(trackInfo);
		}

		/**
		 * This returns null for empty input or if building the name throws, which lets callers
		 * fall back.
		 */
		protected String getLanguageName(String languageCode) {
			if (TextUtils.isEmpty(languageCode)) {
				return null;
			}
			try {
				Locale locale = new Locale(languageCode);
				return locale.getDisplayName();
			} catch (Exception e) {
				return null;
			}
		}

		/**
		 * The name falls back in this order: the language name of d_4, then d_4 as is, then b_3,
		 * then "". The result is never null.
		 */
		@Override
		public String buildTrackName(n0 format) {
			String trackName = getLanguageName(format.d_4);
			if (trackName != null) {
				return trackName;
			}
			trackName = format.d_4;
			if (trackName != null) {
				return trackName;
			}
			trackName = format.b_3;
			return trackName != null ? trackName : "";
		}

		@Override
		public int getFormatCompareScore(n0 f1, n0 f2) {
			// One point is given for each of the 19 checks that passes, so the result is between 0
			// and 19.
			int score = 0;

			if (f1.i == f2.i) {
				score++;
			}
			if (f1.n_3 == f2.n_3) {
				score++;
			}
			if (f1.r == f2.r) {
				score++;
			}
			if (f1.s == f2.s) {
				score++;
			}
			if (f1.t == f2.t) {
				score++;
			}
			if (f1.u == f2.u) {
				score++;
			}
			if (f1.v == f2.v) {
				score++;
			}
			if (f1.x == f2.x) {
				score++;
			}
			if (f1.z == f2.z) {
				score++;
			}
			if (f1.A == f2.A) {
				score++;
			}
			if (f1.B == f2.B) {
				score++;
			}
			if (f1.C == f2.C) {
				score++;
			}
			if (f1.D == f2.D) {
				score++;
			}
			if (f1.q == f2.q) {
				score++;
			}
			if (i0.b(f1.b_3, f2.b_3)) {
				score++;
			}
			if (i0.b(f1.d_4, f2.d_4)) {
				score++;
			}
			if (i0.b(f1.l, f2.l)) {
				score++;
			}
			if (i0.b(f1.m, f2.m)) {
				score++;
			}
			if (i0.b(f1.j, f2.j)) {
				score++;
			}

			return score;
		}

		@Override
		public List<TrackInfo> getTrackInfos(SmartTrackSelector selector, m1 renderers) {
			// An empty list is returned until both arguments are present and mapped track info
			// exists.
			if (selector == null || renderers == null) {
				return Collections.emptyList();
			}
			f.a trackInfo = selector.getCurrentMappedTrackInfo();
			if (trackInfo == null) {
				return Collections.emptyList();
			}
			List<TrackInfo> result = new ArrayList<>();
			for (int rendererIdx = 0; rendererIdx < trackInfo.c(); ++rendererIdx) {
				v0 tga = trackInfo.g(rendererIdx);
				if (tga.b == 0) {
					continue;
				}
				int trackType = renderers.y(rendererIdx);
				for (int trackGroupIdx = 0; trackGroupIdx < tga.b; ++trackGroupIdx) {
					u0 trackGroup = tga.a(trackGroupIdx);
					List<TrackInfo> trackInfos = new ArrayList<>();
					if (trackGroup.b > 1) {
						trackInfo.a(rendererIdx, trackGroupIdx, false);
					}
					for (int trackIdx = 0; trackIdx < trackGroup.b; ++trackIdx) {
						n0 trackFormat = trackGroup.a(trackIdx);

						int trackSupport = trackInfo.h(rendererIdx, trackGroupIdx, trackIdx);
						// 4: format fully handled by the renderer
						boolean supported = trackSupport == 4;
						if (supported) {
							switch (trackType) {
								case 1: // audio
									addTrackInfo(trackInfos, new TrackInfo("audio", trackFormat.d_4, selector.trackTranslator.buildTrackName(trackFormat), trackFormat));
									break;

								case 3: // text
									addTrackInfo(trackInfos, new TrackInfo("subtitles", trackFormat.d_4, selector.trackTranslator.buildTrackName(trackFormat), trackFormat));
									break;

								default:
									break;
							}
						}
					}

					// Duplicates are removed only within one group; equal entries from different
					// groups both remain.
					result.addAll(trackInfos);
				}
			}

			return result;
		}

		@Override
		public void onAudioTrackSelected(TrackPreferences pref, n0 format) {
			// The selected track is recorded only when the audio preference has neither a language
			// nor a name, so an explicit choice is never overwritten.
			if (pref == null || pref.getAudio().getLanguage() != null || pref.getAudio().getName() != null) {
				return;
			}
			pref.updateAudio(TrackPreference.forTrackInfo(new TrackInfo("audio", format.d_4, getLanguageName(format.d_4), format)));
		}
	}

	/**
	 * This bonus sits above every preference score the default translator can produce: audio
	 * reaches at most 10+10+10+19 = 49 and text at most 2+1+10+10+2+1+19 = 45. Any track within
	 * renderer capabilities therefore always beats one that exceeds them.
	 */
	private static final int WITHIN_RENDERER_CAPABILITIES_BONUS = 1000;

	private static final int[] NO_TRACKS = new int[0];

	// -1 marks an unset value
	private static int compareFormatValues(int first, int second) {
		// An unset value (-1) ranks below every set value and two unset values rank equal;
		// otherwise the plain difference is returned. For example, (-1, 720) gives -1, (720, -1)
		// gives 1 and (1080, 720) gives 360.
		return first == -1 ? (second == -1 ? 0 : -1) : (second == -1 ? 1 : (first - second));
	}

	private static void filterAdaptiveVideoTrackCountForMimeType(
			u0 trackGroup,
			int[] formatSupport,
			int mixedMimeTypeAdaptationSupport,
			String mimeType,
			List<Integer> trackIndices,
			TrackPreferences trackPreferences
	) {
		// The loop walks backwards so removing an entry does not shift indices that are still to
		// be visited. remove(int) removes by position, not by Integer value.
		for (int i = trackIndices.size() - 1; i >= 0; --i) {
			int trackIndex = trackIndices.get(i);
			if (!isSupportedAdaptiveVideoTrack(
					trackGroup.a(trackIndex), mimeType, formatSupport[trackIndex], mixedMimeTypeAdaptationSupport, trackPreferences)) {
				trackIndices.remove(i);
			}
		}
	}

	/**
	 * The configuration with the most supported tracks wins, and on ties the first one seen is
	 * kept. Fewer than two matching tracks gives NO_TRACKS, meaning no adaptive selection.
	 */
	private static int[] getAdaptiveAudioTracks(u0 group, int[] formatSupport) {
		int selectedTrackCount = 0;

		HashSet<AudioConfigurationTuple> possibleConfigurations = new HashSet<>();
		int bestConfigurationSupportedTrackCount = 0;
		AudioConfigurationTuple bestConfiguration = null;
		for (int i = 0; i < group.b; ++i) {
			n0 format = group.a(i);
			AudioConfigurationTuple configuration =
					new AudioConfigurationTuple(format.z, format.A, format.m);
			// add() returns false for a configuration already seen, so each distinct tuple is
			// counted only once. This relies on the tuple's equals and hashCode.
			if (possibleConfigurations.add(configuration)) {
				int adaptiveCount = getAdaptiveAudioTrackCount(group, formatSupport, configuration);
				if (adaptiveCount > bestConfigurationSupportedTrackCount) {
					bestConfiguration = configuration;
					bestConfigurationSupportedTrackCount = adaptiveCount;
				}
			}
		}

		if (bestConfigurationSupportedTrackCount > 1) {
			int[] tracks = new int[bestConfigurationSupportedTrackCount];
			// The same predicate that produced the count is used here, so exactly
			// bestConfigurationSupportedTrackCount slots are filled.
			for (int i = 0; i < group.b; ++i) {
				if (isSupportedAdaptiveAudioTrack(group.a(i), formatSupport[i], bestConfiguration)) {
					tracks[selectedTrackCount++] = i;
				}
			}
			return tracks;
		}

		return NO_TRACKS;
	}

	private static int getAdaptiveAudioTrackCount(u0 group, int[] formatSupport, AudioConfigurationTuple configuration) {
		int count = 0;
		for (int i = 0; i < group.b; ++i) {
			if (isSupportedAdaptiveAudioTrack(group.a(i), formatSupport[i], configuration)) {
				count++;
			}
		}
		return count;
	}

	private static int getAdaptiveVideoTrackCountForMimeType(
			u0 group,
			int[] formatSupport,
			int mixedMimeTypeAdaptationSupport,
			String mimeType,
			TrackPreferences trackPreferences
	) {
		int adaptiveTracksCount = 0;
		for (int i = 0; i < group.b; ++i) {
			if (isSupportedAdaptiveVideoTrack(
					group.a(i), mimeType, formatSupport[i], mixedMimeTypeAdaptationSupport, trackPreferences)) {
				adaptiveTracksCount++;
			}
		}
		return adaptiveTracksCount;
	}

	protected static boolean isSupported(int formatSupport, boolean allowExceedsCapabilities) {
		// Only the low three bits carry the support level. For example, 0x24 & 7 is 4, so a value
		// of 0x24 counts as supported.
		int maskedSupport = formatSupport & 7;
		// 4: format handled, 3: format exceeds renderer capabilities
		return maskedSupport == 4
				|| (allowExceedsCapabilities && maskedSupport == 3);
	}

	private static boolean isSupportedAdaptiveAudioTrack(
			n0 format, int formatSupport, AudioConfigurationTuple configuration) {
		return isSupported(formatSupport, false)
				&& (format.z == configuration.channelCount)
				&& (format.A == configuration.sampleRate)
				&& (configuration.mimeType == null || TextUtils.equals(configuration.mimeType, format.m));
	}

	private static boolean isSupportedAdaptiveVideoTrack(
			n0 format,
			String mimeType,
			int formatSupport,
			int mixedMimeTypeAdaptationSupports,
			TrackPreferences trackPreferences
	) {
		// A limit field of -1 passes every cap. The support value must share at least one bit with
		// mixedMimeTypeAdaptationSupports, and a null mimeType accepts any m.
		return isSupported(formatSupport, false)
				&& (formatSupport & mixedMimeTypeAdaptationSupports) != 0
				&& (format.r == -1 ||
				format.r <= trackPreferences.maxVideoWidth
		)
				&& (format.s == -1 ||
				format.s <= trackPreferences.maxVideoHeight
		)
				&& (format.t == -1.0F ||
				format.t <= trackPreferences.maxVideoFrameRate
		)
				&& (format.i == -1 ||
				format.i <= trackPreferences.maxVideoBitrate
		)
				&& (mimeType == null || i0.b(format.m, mimeType));
	}

	/**
	 * Determines whether tunneling can be enabled and, if so, replaces the renderer configurations
	 * of the tunneling audio and video renderers with ones using {@code tunnelingAudioSessionId}.
	 */
	private static void maybeConfigureRenderersForTunneling(
			f.a mappedTrackInfo,
			int[][][] renderersSupportTrackInfos,
			j1[] rendererConfigurations,
			h[] trackSelections,
			int tunnelingAudioSessionId
	) {
		// A value of 0 means tunneling is off, and 0 is also the field's initial value.
		if (tunnelingAudioSessionId == 0) {
			return;
		}

		// Check whether we can enable tunneling. To enable tunneling we require exactly one audio
		// and one video renderer to support tunneling and have a selection.
		int tunnelingAudioRendererIndex = -1;
		int tunnelingVideoRendererIndex = -1;
		boolean enableTunneling = true;
		for (int i = 0; i < mappedTrackInfo.c(); i++) {
			int rendererType = mappedTrackInfo.e(i);
			h trackSelection = trackSelections[i];
			// 1: audio, 2: video
			if ((rendererType == 1 || rendererType == 2) && trackSelection != null) {
				if (rendererSupportsTunneling(renderersSupportTrackInfos[i], mappedTrackInfo.g(i), trackSelection)) {
					if (rendererType == 1) {
						if (tunnelingAudioRendererIndex != -1) {
							enableTunneling = false;
							break;
						}
						tunnelingAudioRendererIndex = i;
					} else {
						if (tunnelingVideoRendererIndex != -1) {
							enableTunneling = false;
							break;
						}
						tunnelingVideoRendererIndex = i;
					}
				}
			}
		}
		// Tunneling needs exactly one qualifying renderer of each type. Finding a second one of
		// either type, or none of either, leaves the configurations untouched.
		enableTunneling &= tunnelingAudioRendererIndex != -1 && tunnelingVideoRendererIndex != -1;

		if (enableTunneling) {
			j1 tunnelingRendererConfig = new j1(tunnelingAudioSessionId);
			// Both renderers receive the same configuration instance.
			rendererConfigurations[tunnelingAudioRendererIndex] = rendererConfigurations[tunnelingVideoRendererIndex] = tunnelingRendererConfig;
		}
	}

	/**
	 * Returns whether a renderer supports tunneling for a track selection.
	 *
	 * @param formatSupport      The format support flags of the renderer's tracks.
	 * @param trackGroups        The track groups of the renderer.
	 * @param selection          The track selection.
	 * @return Whether the renderer supports tunneling for the track selection.
	 */
	private static boolean rendererSupportsTunneling(int[][] formatSupport, v0 trackGroups, h selection) {
		if (selection == null) {
			return false;
		}
		int trackGroupIndex = trackGroups.b(selection.a());
		for (int i = 0; i < selection.length(); i++) {
			int trackFormatSupport = formatSupport[trackGroupIndex][selection.g(i)];
			// 0x20: tunneling supported
			if ((trackFormatSupport & 0x20) != 32) {
				return false;
			}
		}
		return true;
	}

	private AtomicReference<TrackPreferences> preferencesReference;
	private int tunnelingAudioSessionId = 0;

	private final h.b adaptiveTrackSelectionFactory;

	private TrackTranslator trackTranslator = new DefaultTrackTranslator();

	/**
	 * The selector registers as a listener on its own initial preferences, so changes to them call
	 * invalidate().
	 */
	public SmartTrackSelector(h.b adaptiveTrackSelectionFactory) {
		this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
		TrackPreferences newPreferences = new TrackPreferences();
		newPreferences.addChangeListener(this);
		preferencesReference = new AtomicReference<>(newPreferences);
	}

	/**
	 * Returns all video tracks in the renderer group which can be selected together as an adaptive
	 * selection.
	 */
	private int[] getAdaptiveVideoTracksForGroup(
			u0 trackGroup,
			int[] formatSupport,
			boolean allowMixedMimeTypes,
			int mixedMimeTypeAdaptationSupports
	) {
		// A group with fewer than two tracks cannot form an adaptive selection.
		if (trackGroup.b < 2) {
			return NO_TRACKS;
		}

		List<Integer> selectedTrackIndices = new ArrayList<>();
		for (int i = 0; i < trackGroup.b; i++) {
			selectedTrackIndices.add(i);
		}

		// Select the mime type for which we have the most adaptive tracks.
		HashSet<String> seenMimeTypes = new HashSet<>();
		String selectedMimeType = null;
		int bestMimeTypeCount = 0;

		TrackPreferences currentPreference = preferencesReference.get();
		// After setPreferences(null), the caps come from a fresh TrackPreferences instead.
		if (currentPreference == null) {
			currentPreference = new TrackPreferences();
		}

		for (int i = 0; i < trackGroup.b; i++) {
			String sampleMimeType = trackGroup.a(i).m;
			// Each distinct m value, including null, is counted once. On ties the first one seen
			// is kept.
			if (seenMimeTypes.add(sampleMimeType)) {
				int countForMimeType = getAdaptiveVideoTrackCountForMimeType(
						trackGroup, formatSupport, mixedMimeTypeAdaptationSupports, sampleMimeType, currentPreference);
				if (countForMimeType > bestMimeTypeCount) {
					selectedMimeType = sampleMimeType;
					bestMimeTypeCount = countForMimeType;
				}
			}
		}

		// Filter by the selected mime type.
		filterAdaptiveVideoTrackCountForMimeType(
				trackGroup, formatSupport, mixedMimeTypeAdaptationSupports, selectedMimeType, selectedTrackIndices, currentPreference);
		// Fewer than two surviving tracks means no adaptive selection.
		return selectedTrackIndices.size() < 2 ? NO_TRACKS : n.b.b.c.a.f(selectedTrackIndices);
	}

	/**
	 * A disabled preference scores 0. That never beats the starting score of 0 in
	 * selectAudioTrack, so no audio selection is made. With no preference matches, a track within
	 * capabilities still scores 1000, while a track that exceeds them scores 0 and is never
	 * chosen.
	 */
	private int getAudioTrackScore(int formatSupport, TrackPreference pref, n0 format) {
		if (pref.isDisabled()) {
			return 0;
		}
		int score = 0;

		// selection flag 1: default track
		if (pref.isDefault() && (format.e & 1) != 0) {
			score += 10;
		}

		if (pref.getName() != null) {
			if (TextUtils.equals(format.b_3, pref.getName()) || TextUtils.equals(trackTranslator.buildTrackName(format), pref.getName())) {
				score += 10;
			}
		}

		if (pref.getLanguage() != null) {
			if (TextUtils.equals(i0.q0(pref.getLanguage()), i0.q0(format.d_4))) {
				score += 10;
			}
		}

		if (pref.getFormat() != null) {
			score += trackTranslator.getFormatCompareScore(pref.getFormat(), format);
		}

		if (isSupported(formatSupport, false)) {
			score += WITHIN_RENDERER_CAPABILITIES_BONUS;
		}
		return score;
	}

	/**
	 * This returns DEFAULT while the preferences are null.
	 */
	public TrackPreference getAudioPreference() {
		TrackPreferences preferences = preferencesReference.get();
		return preferences == null
				? TrackPreference.DEFAULT
				: preferences.getAudio();
	}

	public TrackPreferences getPreferences() {
		return preferencesReference.get();
	}

	public TrackPreference getSubtitlesPreference() {
		TrackPreferences preferences = preferencesReference.get();
		return preferences == null
				? TrackPreference.DEFAULT
				: preferences.getSubtitles();
	}

	public List<TrackInfo> getTrackInfos(m1 renderers) {
		return trackTranslator.getTrackInfos(this, renderers);
	}

	public TrackTranslator getTrackTranslator() {
		return trackTranslator;
	}

	public int getTunnelingAudioSessionId() {
		return tunnelingAudioSessionId;
	}

	/**
	 * The flags are read before the disabled check, but a disabled preference still scores 0,
	 * which yields no text selection.
	 */
	private int getTextTrackScore(int formatSupport, TrackPreference pref, n0 format) {
		// selection flags 1: default, 2: forced
		boolean selectDefaultTrack = (format.e & 1) != 0;
		boolean forced = (format.e & 2) != 0;

		if (pref.isDisabled()) {
			return 0;
		}

		int score = 0;

		// Prefer default text tracks marked default or forced
		if (pref.isDefault()) {
			if (selectDefaultTrack) {
				score += 2;
			}
			if (forced) {
				score += 1;
			}
		}

		if (pref.getName() != null) {
			if (TextUtils.equals(format.b_3, pref.getName()) || TextUtils.equals(trackTranslator.buildTrackName(format), pref.getName())) {
				score += 10;
			}
		}

		// When a language is set, the default and forced points are added even if the language
		// does not match. For example, a matching, default, forced, supported track scores
		// 10+2+1+1000 = 1013.
		if (pref.getLanguage() != null) {
			if (TextUtils.equals(i0.q0(pref.getLanguage()), i0.q0(format.d_4))) {
				score += 10;
			}

			// prefer defaults if language is set
			if (selectDefaultTrack) {
				score += 2;
			}
			// prefer forced if language is set
			if (forced) {
				score ++;
			}
		}

		if (pref.getFormat() != null) {
			score += trackTranslator.getFormatCompareScore(pref.getFormat(), format);
		}

		if (isSupported(formatSupport, false)) {
			score += WITHIN_RENDERER_CAPABILITIES_BONUS;
		}

		return score;
	}

	@Override
	public void onTrackPreferencesChanged(TrackPreferences pref) {
		invalidate();
	}

	/**
	 * Called from selectTracks to create a track selection definition for each audio renderer.
	 *
	 * @param groups           The track groups of the audio renderer.
	 * @param formatSupport    The format support flags of the audio renderer's tracks.
	 * @param trackPreferences preferences for this track selection
	 * @param adaptiveSelectionFactory factory for adaptive selections, or null to select a single track
	 * @return The track selection definition. May be null.
	 */
	protected h.a selectAudioTrack(
			v0 groups,
			int[][] formatSupport,
			TrackPreference trackPreferences,
			h.b adaptiveSelectionFactory
	) {
		int selectedGroupIndex = -1;
		int selectedTrackIndex = -1;
		int trackScore = 0;

		int groupsCount = groups.b;
		for (int gi = 0; gi < groupsCount; ++gi) {
			u0 trackGroup = groups.a(gi);
			int[] trackFormatSupports = formatSupport[gi];

			int trackCount = trackGroup.b;
			for (int tr = 0; tr < trackCount; ++tr) {
				if (!isSupported(trackFormatSupports[tr], true)) {
					continue;
				}

				n0 trackFormat = trackGroup.a(tr);

				int newScore = getAudioTrackScore(trackFormatSupports[tr], trackPreferences, trackFormat);
				// A strict greater-than comparison means that on equal scores the first track
				// found is kept.
				if (newScore > trackScore) {
					selectedGroupIndex = gi;
					selectedTrackIndex = tr;
					trackScore = newScore;
				}
			}
		}

		if (selectedGroupIndex == -1) {
			return null;
		}

		// This receives the best single track even when an adaptive group selection replaces it
		// below. getPreferences() may return null here.
		trackTranslator.onAudioTrackSelected(getPreferences(), groups.a(selectedGroupIndex).a(selectedTrackIndex));

		u0 trackGroup = groups.a(selectedGroupIndex);

		// Adaptive selection only happens when a factory is passed, and only if at least two
		// tracks share the best configuration. Otherwise the selection falls back to the single
		// top-scoring track.
		if (adaptiveSelectionFactory != null) {
			int[] adaptiveTracks = getAdaptiveAudioTracks(trackGroup, formatSupport[selectedGroupIndex]);
			if (adaptiveTracks.length > 0) {
				return new h.a(trackGroup, adaptiveTracks);
			}
		}
		return new h.a(trackGroup, selectedTrackIndex);
	}

	/**
	 * Called from selectTracks to create a track selection definition for other renderers.
	 *
	 * @param rendererType  The type of the renderer.
	 * @param groups             The track groups of the renderer.
	 * @param formatSupport      The format support flags of the renderer's tracks.
	 * @return The track selection definition. May be null.
	 */
	protected h.a selectOtherTrack(int rendererType, v0 groups, int[][] formatSupport) {
		u0 selectedGroup = null;
		int selectedTrackIndex = 0;
		int trackScore = 0;

		int groupsCount = groups.b;
		for (int gi = 0; gi < groupsCount; ++gi) {
			u0 trackGroup = groups.a(gi);
			int[] trackFormatSupports = formatSupport[gi];

			int trackCount = trackGroup.b;
			for (int tr = 0; tr < trackCount; ++tr) {
				if (!isSupported(trackFormatSupports[tr], true)) {
					continue;
				}
				// selection flag 1: default track
				int newScore = (trackGroup.a(tr).e & 1) != 0
						? 2 : 1;
				if (isSupported(trackFormatSupports[tr], false)) {
					newScore += WITHIN_RENDERER_CAPABILITIES_BONUS;
				}
				if (newScore > trackScore) {
					selectedGroup = trackGroup;
					selectedTrackIndex = tr;
					trackScore = newScore;
				}
			}
		}
		return selectedGroup == null
				? null
				: new h.a(selectedGroup, selectedTrackIndex);
	}

	/**
	 * Called from selectTracks to create a track selection definition for each text renderer.
	 *
	 * @param groups        The track groups of the text renderer.
	 * @param formatSupport The format support flags of the renderer's tracks.
	 * @param trackPreference The subtitles preference
	 * @return The track selection definition. May be null.
	 */
	protected h.a selectTextTrack(v0 groups, int[][] formatSupport, TrackPreference trackPreference) {
		u0 selectedGroup = null;
		int selectedTrackIndex = 0;
		int trackScore = 0;

		int groupsCount = groups.b;
		for (int gi = 0; gi < groupsCount; ++gi) {
			u0 trackGroup = groups.a(gi);
			int[] trackFormatSupports = formatSupport[gi];

			int trackCount = trackGroup.b;
			for (int tr = 0; tr < trackCount; ++tr) {
				if (!isSupported(trackFormatSupports[tr], true)) {
					continue;
				}
				n0 trackFormat = trackGroup.a(tr);

				int newScore = getTextTrackScore(trackFormatSupports[tr], trackPreference, trackFormat);

				if (newScore > trackScore) {
					selectedGroup = trackGroup;
					selectedTrackIndex = tr;
					trackScore = newScore;
				}
			}
		}

		return selectedGroup == null
				? null
				: new h.a(selectedGroup, selectedTrackIndex);
	}

	@Override
	protected Pair<j1[], h[]> selectTracks(
			f.a mappedTrackInfo,
			int[][][] formatSupport,
			int[] mixedMimeTypeAdaptationSupport
	) {
		int rendererCount = mappedTrackInfo.c();
		h.a[] definitions = new h.a[rendererCount];

		TrackPreference audioPreference = getAudioPreference();
		TrackPreference subtitlesPreference = getSubtitlesPreference();
		boolean selectedVideoTracks = false;
		boolean selectedAudioTracks = false;
		boolean selectedTextTracks = false;

		boolean allowMixedMimeAdaptations = false;

		for (int i = 0; i < rendererCount; ++i) {
			// 2: video renderer
			if (2 == mappedTrackInfo.e(i)) {
				// Only the first video renderer that yields a definition gets one. Later video
				// renderers stay null, and the same rule applies to audio and text below.
				if (!selectedVideoTracks) {
					definitions[i] = selectVideoTrack(mappedTrackInfo.g(i), formatSupport[i], adaptiveTrackSelectionFactory);
					selectedVideoTracks = definitions[i] != null;
				}
				// This is set even when this renderer's selection was skipped or came back null.
				allowMixedMimeAdaptations |= mappedTrackInfo.g(i).b > 0;
			}
		}

		// Video is handled in its own earlier loop because allowMixedMimeAdaptations must be known
		// before audio is selected. When any video renderer has track groups, audio gets a null
		// factory and so a single track.
		for (int i = 0; i < rendererCount; ++i) {
			int trackType = mappedTrackInfo.e(i);
			switch (trackType) {
				case 2: // video
					break;

				case 1: // audio
					if (!selectedAudioTracks) {
						definitions[i] = selectAudioTrack(
								mappedTrackInfo.g(i), formatSupport[i], audioPreference, allowMixedMimeAdaptations ? null : adaptiveTrackSelectionFactory);
						selectedAudioTracks = definitions[i] != null;
					}
					break;

				case 3: // text
					if (!selectedTextTracks) {
						definitions[i] =
								selectTextTrack(
										mappedTrackInfo.g(i), formatSupport[i], subtitlesPreference);
						selectedTextTracks = definitions[i] != null;
					}
					break;

				// Every renderer of another type gets its own selection. There is no once-only
				// flag here.
				default:
					definitions[i] = selectOtherTrack(trackType, mappedTrackInfo.g(i), formatSupport[i]);
					break;
			}
		}
		h[] trackSelections = adaptiveTrackSelectionFactory.a(definitions, getBandwidthMeter());

		j1[] rendererConfigurations = new j1[rendererCount];
		for (int i = 0; i < rendererCount; i++) {
			// renderers of type 6 stay enabled without a selection
			boolean forceRendererEnabled = mappedTrackInfo.e(i) == 6;
			boolean rendererEnabled = forceRendererEnabled || trackSelections[i] != null;
			rendererConfigurations[i] = rendererEnabled ? j1.b : null;
		}

		// This must run after the configurations are built, because it overwrites entries in that
		// array.
		maybeConfigureRenderersForTunneling(
				mappedTrackInfo,
				formatSupport,
				rendererConfigurations,
				trackSelections,
				tunnelingAudioSessionId);

		return Pair.create(rendererConfigurations, trackSelections);
	}

	/**
	 * Called from selectTracks to create a track selection definition for each video renderer.
	 *
	 * @param groups       The track groups of the video renderer.
	 * @param formatSupport The format support flags of the renderer's tracks.
	 * @param adaptiveSelectionFactory factory for adaptive selections, or null to select a single track
	 * @return The track selection definition. May be null.
	 */
	protected h.a selectVideoTrack(v0 groups, int[][] formatSupport, h.b adaptiveSelectionFactory) {
		// Adaptive selection is tried first, and a single fixed track is used when it yields
		// nothing or no factory is given.
		h.a selection = null;

		if (adaptiveSelectionFactory != null) {
			selection = selectAdaptiveVideoTrack(groups, formatSupport, adaptiveSelectionFactory);
		}

		if (selection == null) {
			selection = selectFixedVideoTrack(groups, formatSupport);
		}

		return selection;
	}

	private h.a selectAdaptiveVideoTrack(
			v0 groups, int[][] formatSupport, h.b adaptiveSelectionFactory) {
		// seamless (16) or non-seamless (8) adaptation
		int requiredAdaptiveSupport = 24;
		for (int i = 0; i < groups.b; i++) {
			u0 trackGroup = groups.a(i);
			int[] trackFormatSupport = formatSupport[i];
			int[] adaptiveTracks =
					getAdaptiveVideoTracksForGroup(
							trackGroup, trackFormatSupport, false, requiredAdaptiveSupport);
			if (adaptiveTracks.length > 0) {
				return new h.a(trackGroup, adaptiveTracks);
			}
		}
		return null;
	}

	private h.a selectFixedVideoTrack(v0 groups, int[][] formatSupport) {
		int selectedBitrate = -1;
		int selectedPixelCount = -1;
		int maxTrackGroupIdx = -1;
		int maxTrackIdx = 0;
		int maxTrackSequence = 0;

		for (int groupKey = 0; groupKey < groups.b; ++groupKey) {
			u0 group = groups.a(groupKey);
			int[] groupSupport = formatSupport[groupKey];
			for (int trackIdx = 0; trackIdx < group.b; ++trackIdx) {
				if (!isSupported(groupSupport[trackIdx], true)) {
					continue;
				}

				n0 format = group.a(trackIdx);

				// Tier 1002 (within capabilities) always beats tier 2 (exceeds capabilities). The
				// first usable track always wins at least once, because maxTrackSequence starts at
				// 0.
				int trackSequence = isSupported(groupSupport[trackIdx], false) ? 1002 : 2;

				boolean isBetterRes = trackSequence > maxTrackSequence;

				if (trackSequence == maxTrackSequence) {
					int compareResult;
					if (format.d() != selectedPixelCount) {
						compareResult = compareFormatValues(format.d(), selectedPixelCount);
					} else {
						compareResult = compareFormatValues(format.i, selectedBitrate);
					}
					// Within the same tier, the d() values are compared first and the i values
					// break ties. The within-capabilities tier keeps the larger value and the
					// other tier keeps the smaller. For example, a candidate with d() of 500 beats
					// a selected 300 in tier 1002, but loses to it in tier 2.
					isBetterRes = isSupported(groupSupport[trackIdx], false) ? compareResult > 0 : compareResult < 0;
				}

				if (isBetterRes) {
					selectedBitrate = format.i;
					selectedPixelCount = format.d();
					maxTrackGroupIdx = groupKey;
					maxTrackIdx = trackIdx;
					maxTrackSequence = trackSequence;
				}
			}
		}
		return maxTrackGroupIdx != -1 ?
				new h.a(groups.a(maxTrackGroupIdx), maxTrackIdx) :
				null;
	}

	public void setPreferences(TrackPreferences preferences) {
		// getAndSet swaps the preferences atomically. Passing the same instance returns early, so
		// the listener is not registered twice and no extra invalidate happens.
		TrackPreferences oldPreferences = preferencesReference.getAndSet(preferences);

		if (oldPreferences == preferences) {
			return;
		}

		// The listener moves to the new preferences so that only the active instance triggers
		// invalidate().
		if (oldPreferences != null) {
			oldPreferences.removeChangeListener(this);
		}

		if (preferences != null) {
			preferences.addChangeListener(this);
		}

		invalidate();
	}

	public void setTrackTranslator(TrackTranslator trackTranslator) {
		// A null translator is ignored and the current one is kept.
		if (trackTranslator != null) {
			this.trackTranslator = trackTranslator;
		}
	}

	/**
	 * Sets the audio session ID to use for tunneled audio decoding, or 0 to disable tunneling.
	 * If tunneling can be enabled, the renderer configurations produced by track selection
	 * enable it.
	 *
	 * @param tunnelingAudioSessionId The audio session id to use when tunneling, or 0 to disable
	 *                                tunneling.
	 */
	public void setTunnelingAudioSessionId(int tunnelingAudioSessionId) {
		this.tunnelingAudioSessionId = tunnelingAudioSessionId;
	}

	/**
	 * This is used as a HashSet key, so equals and hashCode must stay consistent. A null mimeType
	 * equals only another null.
	 */
	private static final class AudioConfigurationTuple {
		public final int channelCount;
		public final int sampleRate;
		public final String mimeType;

		public AudioConfigurationTuple(int channelCount, int sampleRate, String mimeType) {
			this.channelCount = channelCount;
			this.sampleRate = sampleRate;
			this.mimeType = mimeType;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null || AudioConfigurationTuple.class != obj.getClass()) {
				return false;
			}
			AudioConfigurationTuple other = (AudioConfigurationTuple) obj;
			return channelCount == other.channelCount
					&& sampleRate == other.sampleRate
					&& TextUtils.equals(mimeType, other.mimeType);
		}

		@Override
		public int hashCode() {
			// For example, (2, 48000, null) hashes to (31*2 + 48000)*31 + 0 = 1489922.
			int result = channelCount;
			result = 31 * result + sampleRate;
			result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
			return result;
		}
	}
}
