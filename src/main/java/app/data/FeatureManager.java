/*
 * Holds the enabled Dm80 and Tes features for the session and answers membership queries on them.
 * loadFeatures rebuilds both sets from session preferences, then applies the stored session user's
 * per-user Dm80 overrides inside runOnDataManagerThread. getEnabledFeatureNames lists Dm80 names
 * first, then Tes names. The dataManager field is dereferenced in loadFeatures, so it must be
 * assigned before that call.
 */
package app.data;

import g.a.n_2;
import g.a.y.d_2;
import g.a.z.b.a;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListSet;

import app.session.SessionUserPrefs;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.SessionUser;
import se.dravavia.utforarapp.data.models.StoredFeature;
import se.dravavia.utforarapp.domain.Dm80Feature;
import se.dravavia.utforarapp.domain.TesFeature;
import timber.log.Timber;

public class FeatureManager {

	/**
	 * Sorted sets keep enum declaration order, so feature names come out in that order.
	 */
	public Set<Dm80Feature> enabledDm80Features = new ConcurrentSkipListSet<>();
	/**
	 * Only loadFeatures' own body changes this set; the Dm80 set is also changed inside the
	 * runOnDataManagerThread callback.
	 */
	public Set<TesFeature> enabledTesFeatures = new TreeSet<>();

	public DataManager dataManager;

	public void enableDm80Feature(Dm80Feature feature) {
		enabledDm80Features.add(feature);
	}

	public ArrayList<String> getEnabledFeatureNames() {
		ArrayList<String> featureNames = new ArrayList<>();

		// Each Dm80 feature reaching doNextName is appended by its toString(), before any Tes
		// name.
		n_2 ob1 = n_2.p(enabledDm80Features);
		d_2 doNextName = (feature) -> featureNames.add(feature.toString());
		d_2 doThrowable = a.e_3;
		g.a.y.a doDone = a.c;
		d_2 doSubscribe = a.d;
		ob1.A(doNextName, doThrowable, doDone, doSubscribe);

		n_2 ob2 = n_2.p(enabledTesFeatures);
		d_2 doNextName2 = (feature) -> featureNames.add(feature.toString());
		d_2 doThrowable2 = a.e_3;
		g.a.y.a doDone2 = a.c;
		d_2 doSubscribe2 = a.d;
		ob2.A(doNextName2, doThrowable2, doDone2, doSubscribe2);


		return featureNames;
	}

	public boolean isDm80FeatureEnabled(Dm80Feature feature) {
		return enabledDm80Features.contains(feature);
	}

	public boolean isTesFeatureEnabled(TesFeature feature) {
		return enabledTesFeatures.contains(feature);
	}

	public boolean hasDm80Feature(Dm80Feature feature) {
		return isDm80FeatureEnabled(feature);
	}

	public boolean hasFeature(Dm80Feature feature) {
		return isDm80FeatureEnabled(feature);
	}

	public boolean hasTesFeature(TesFeature feature) {
		return isTesFeatureEnabled(feature);
	}

	public void disableDm80Feature(Dm80Feature f) {
		enabledDm80Features.remove(f);
	}

	public void loadFeatures(SessionUserPrefs sessionPrefs) {
		Set<String> dm80FeatureNames = sessionPrefs.getStringSet("enabled_dm80_features");
		Set<String> tesFeatureNames = sessionPrefs.getStringSet("enabled_tes_features");

		// Clearing first drops features whose names are no longer in the preferences.
		enabledDm80Features.clear();
		for (String featureName : dm80FeatureNames) {
			try {
				Dm80Feature feature = Dm80Feature.valueOf(featureName);
				enabledDm80Features.add(feature);
			} catch (IllegalArgumentException ex) {
				// An unrecognised name is logged and skipped, so one stale entry does not stop the
				// rest from loading.
				Timber.w("Unknown feature %s ", featureName);
			}
		}

		// The ID is read outside the callback, so the callback looks up the user as of this call.
		String sessionId = sessionPrefs.getSessionUserId();
		dataManager.runOnDataManagerThread(() -> {
			SessionUser sessionUser = dataManager.getSessionUser(sessionId);
			if (sessionUser != null) {
				// Disabled entries are applied before enabled ones. A feature listed in both ends
				// up enabled.
				for (StoredFeature disabledFeature : sessionUser.getDisabledFeatures())
					disableDm80Feature(disabledFeature.getStoredFeature());

				for (StoredFeature enabledFeature : sessionUser.getEnabledFeatures())
					enableDm80Feature(enabledFeature.getStoredFeature());
			}
		});

		// Tes features get no per-user overrides; they come from the preferences alone.
		enabledTesFeatures.clear();
		for (String featureName : tesFeatureNames) {
			try {
				TesFeature feature = TesFeature.valueOf(featureName);
				enabledTesFeatures.add(feature);
			} catch (IllegalArgumentException ex) {
				Timber.w("Unknown feature %s ", featureName);
			}
		}
	}
}
