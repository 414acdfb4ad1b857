package net.melvelix.uniplugin_track;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import net.melvelix.uniplugin_track.model.CurrentLocation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TrackServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // CurrentLocation is static, so without this reset one test's values would carry into the
        // next test's assertions.
        CurrentLocation.locTime = 0;
        CurrentLocation.latitude = 0;
        CurrentLocation.longitude = 0;
        context.getSharedPreferences("track_conf", Context.MODE_PRIVATE).edit().clear().commit();
    }

    private void locate(Location location) {
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * time is in milliseconds, while the service keeps seconds: 1_700_000_000_000 ms becomes
     * 1_700_000_000.
     */
    private Location at(double latitude, double longitude, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(time);
        return location;
    }

    private ServiceController<TrackService> start() {
        Intent intent = new Intent().putExtra("paramStr", "{\"entityName\":\"van-7\",\"serviceId\":\"230001\"}");
        ServiceController<TrackService> controller = Robolectric.buildService(TrackService.class, intent);
        // Flags 0 and start id 1; idle runs the posted start callbacks and the first gather, but
        // not the gather reposted a gather interval later.
        controller.create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private void passSeconds(long seconds) {
        // Advances the looper clock and runs each task falling due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void startTracesAndTakesTheDeviceLocationAtTheFirstPoll() {
        locate(at(31.2304, 121.4737, 1_700_000_000_000L));
        start();

        assertEquals("服务开启：success", ShadowToast.getTextOfLatestToast());
        assertEquals(31.2304, CurrentLocation.latitude, 0);
        assertEquals(121.4737, CurrentLocation.longitude, 0);
        assertEquals(1_700_000_000L, CurrentLocation.locTime);
    }

    @Test
    public void laterPollTakesTheLatestGatheredPointButNoZeroPoint() {
        locate(at(31.2304, 121.4737, 1_700_000_000_000L));
        start();
        locate(at(31.2400, 121.4800, 1_700_000_005_000L));
        // The gather that falls due at 5 s reads this point.
        passSeconds(5);
        // The device loses its fix: only the point gathered at 5 s can reach the poll at 10 s.
        locate(null);
        passSeconds(5);

        assertEquals(31.2400, CurrentLocation.latitude, 0);
        assertEquals(121.4800, CurrentLocation.longitude, 0);
        assertEquals(1_700_000_005L, CurrentLocation.locTime);

        locate(at(0, 0, 1_700_000_015_000L));
        passSeconds(10);
        assertEquals(31.2400, CurrentLocation.latitude, 0);
        assertEquals(1_700_000_005L, CurrentLocation.locTime);
    }

    @Test
    public void destroyStopsThePollAndTheTrace() {
        locate(at(31.2304, 121.4737, 1_700_000_000_000L));
        ServiceController<TrackService> controller = start();
        // Destroying before any time passes must cancel the gather and the poll, so the point set
        // next is never read.
        controller.destroy();
        locate(at(31.2400, 121.4800, 1_700_000_005_000L));
        passSeconds(30);

        assertEquals(31.2304, CurrentLocation.latitude, 0);
        // Duration.ZERO means nothing at all is left scheduled on the main looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void repeatedStartLeavesOnlyTheNewTraceToStop() {
        locate(at(31.2304, 121.4737, 1_700_000_000_000L));
        ServiceController<TrackService> controller = start();
        // A second start, id 2, must not leave the first start's gather or poll running after
        // destroy.
        controller.startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
        passSeconds(30);

        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
