/*
 * Checks that each kind of entry point gets its dependencies from the application's singleton
 * component. Receivers are created bare and injected through the component's own methods.
 * Services, activities and fragments are run through their lifecycle under Robolectric, which
 * injects them, and view models come from the activity's provider. The database singleton is reset
 * after each test.
 */
package com.garnolor

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.garnolor.alarm.NacAlarmViewModel
import com.garnolor.alarm.activealarm.NacActiveAlarmService
import com.garnolor.alarm.activealarm.NacDismissErroneousActiveAlarmService
import com.garnolor.alarm.options.mediapicker.ringtone.NacAlarmRingtonePickerFragment
import com.garnolor.db.NacAlarmDatabase
import com.garnolor.main.NacMainActivity
import com.garnolor.nfc.NacNfcTagViewModel
import com.garnolor.settings.NacMainSettingActivity
import com.garnolor.settings.nfc.NacNfcTagSettingFragment
import com.garnolor.statistics.NacAlarmStatisticViewModel
import com.garnolor.system.broadcasts.airplanemode.NacAirplaneModeBroadcastReceiver
import com.garnolor.system.broadcasts.shutdown.NacShutdownBroadcastReceiver
import com.garnolor.system.broadcasts.startup.NacStartupBroadcastReceiver
import com.garnolor.system.broadcasts.timechange.NacTimeChangeBroadcastReceiver
import com.garnolor.timer.NacTimerViewModel
import com.garnolor.timer.active.NacActiveTimerService
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The DI graph, through the application's own component.
 */
@RunWith(RobolectricTestRunner::class)
class NacGraphTest {

    /**
     * The typed lookup works because Robolectric builds the application class named in the
     * manifest.
     */
    private val app = ApplicationProvider.getApplicationContext<NacGarnoLorApplication>()

    /**
     * The cast to SingletonC exposes the receiver injection methods used below.
     */
    private val component = app.generatedComponent() as NacGarnoLorApplication_HiltComponents.SingletonC

    @After
    fun tearDown() = resetDatabase()

    @Test
    fun receiversGetTheirRepositories() {
        // These receivers never get a broadcast here, so the explicit inject calls are the only
        // injection they see. also returns each receiver once it has been injected.
        val startup = NacStartupBroadcastReceiver().also { component.injectNacStartupBroadcastReceiver(it) }
        val timeChange = NacTimeChangeBroadcastReceiver().also { component.injectNacTimeChangeBroadcastReceiver(it) }
        val airplane = NacAirplaneModeBroadcastReceiver().also { component.injectNacAirplaneModeBroadcastReceiver(it) }
        val shutdown = NacShutdownBroadcastReceiver().also { component.injectNacShutdownBroadcastReceiver(it) }

        // One database behind every repository, the one that getInstance gives too
        val db = NacAlarmDatabase.getInstance(app)
        for (repository in listOf(startup.alarmRepository, timeChange.alarmRepository,
            airplane.alarmRepository, shutdown.alarmRepository)) {
            // assertSame checks identity, so this holds only when every repository holds the very
            // DAO object that this database instance hands out.
            assertSame(db.alarmDao(), repository.alarmDao)
        }
        assertSame(db.timerDao(), shutdown.timerRepository.timerDao)
    }

    @Test
    fun servicesGetTheirRepositories() {
        // create runs onCreate, where the service is injected, but sends no start command, so
        // nothing rings.
        val active = Robolectric.buildService(NacActiveAlarmService::class.java).create()
        assertNotNull(active.get().alarmRepository)
        // Reaching the statistic repository's DAO checks one level deeper than the other services.
        assertNotNull(active.get().statisticRepository.snoozedStatisticDao)
        active.destroy()
        val erroneous = Robolectric.buildService(NacDismissErroneousActiveAlarmService::class.java).create().get()
        assertNotNull(erroneous.alarmRepository)
        val timer = Robolectric.buildService(NacActiveTimerService::class.java).create().get()
        assertNotNull(timer.timerRepository)
    }

    @Test
    fun activitiesAndFragmentsInjectAndMakeViewModels() {
        val activity = Robolectric.buildActivity(NacMainActivity::class.java).setup().get()
        // ViewModelProvider uses the activity's default factory, so the repositories are set only
        // if that factory builds the view models through the graph.
        val provider = ViewModelProvider(activity)
        assertNotNull(provider[NacAlarmViewModel::class.java].alarmRepository)
        assertNotNull(provider[NacAlarmStatisticViewModel::class.java].statisticRepository)
        assertNotNull(provider[NacNfcTagViewModel::class.java].nfcTagRepository)
        assertNotNull(provider[NacTimerViewModel::class.java].timerRepository)

        // The fragments' Hilt bases cast the fragment component to their injectors
        val picker = NacAlarmRingtonePickerFragment()
        // commitNow attaches the fragment before it returns, so its injection has already run by
        // the next line.
        activity.supportFragmentManager.beginTransaction().add(picker, null).commitNow()
        assertTrue(picker.generatedComponent() is NacGarnoLorApplication_HiltComponents.FragmentC)

        val settings = Robolectric.buildActivity(NacMainSettingActivity::class.java).setup().get()
        assertTrue(settings.generatedComponent() is NacGarnoLorApplication_HiltComponents.ActivityC)
        val nfc = NacNfcTagSettingFragment()
        settings.supportFragmentManager.beginTransaction().add(nfc, null).commitNow()
        // injected is true only after the fragment was injected while being attached under the
        // settings activity.
        assertTrue(nfc.injected)
    }
}
