package com.torronor.majica.data

import app.di2.ApplicationComponent
import com.github.michaelbull.result.Err
import com.torronor.majica.App
import com.torronor.majica.dataremote2.response.sns.SnsInformationsResponse
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.request.SMSAuthRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import me.prilarel.data.remote.bean.SnsInformationDTO
import me.prilarel.data.remote.bean.SnsInformationsDTO
import me.prilarel.domain.transform.toSnsInfos
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.net.URL

/**
 * The data layer as the program's DI builds it: the server's error envelope becomes the error's code,
 * a maintenance answer is handed to the maintenance handler as well as to the caller, and an SNS
 * entry is read by the server's keys.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteErrorsTest {

    private lateinit var server: StubServer
    private lateinit var component: ApplicationComponent

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty("majica.base_url", server.baseUrl())
        component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as ApplicationComponent
    }

    @After
    fun tearDown() = server.stop()

    private fun login() = runBlocking {
        ApplicationComponent.createLoginRepository(component).smsLogin(SMSAuthRequest("09099990000", "Passw0rd1"))
    }

    @Test
    fun errorEnvelopeComesBackAsTheServersErrorCode() {
        val error = (login() as Err).error as AppError.ApiException.ServerException
        assertEquals("70025011", error.errors.single().errorCode)
    }

    @Test
    fun maintenanceAnswerReachesTheMaintenanceHandler() = runBlocking {
        URL(server.baseUrl() + "/_stub/maintenance?on=true").readText()
        val handler = component.suspendedAccountErrorHandler.get()
        val event = async { withTimeout(10_000) { handler.errorEventFlow.first() } }
        val error = (login() as Err).error as AppError.ApiException.ServerException
        assertEquals("90001001", error.errors.single().errorCode)
        // Signed out, the handler's pass-information look-up is refused; the event still comes.
        assertTrue(event.await() is Err)
    }

    /** An SNS entry's action number is read from the server's "actionNumber" key. */
    @Test
    fun snsInfoKeepsTheServersActionNumber() {
        val response = component.moshiProvider.get().adapter(SnsInformationsResponse::class.java)
            .fromJson("""{"snsinfo":[{"snsId":1,"status":1,"actionNumber":2}]}""")!!
        assertEquals(2, response.snsInfo!!.single().actionNumber)
    }

    /** The older SNS mapping keeps noProcess and actionNumber in their own fields. */
    @Test
    fun olderSnsInfoKeepsNoProcessAndActionNumber() {
        val sns = SnsInformationsDTO(listOf(SnsInformationDTO(snsId = 1, noProcess = 1, actionNumber = 2))).toSnsInfos().snsInfos!!.single()
        assertEquals(1 to 2, sns.noProcess to sns.actionNumber)
    }
}
