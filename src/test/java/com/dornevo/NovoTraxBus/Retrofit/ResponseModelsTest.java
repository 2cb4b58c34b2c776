/*
 * Checks the Retrofit answer models against JSON shaped like the server's answers. Every listed
 * model, once parsed by Gson with its nested records, must pass Java serialization. The directions
 * model must keep a step's polyline points when written back to JSON.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ResponseModelsTest {

    /** Each Serializable answer, parsed with its records, writes whole as an extra would. */
    @Test
    public void parsedAnswersSerializeWithTheirRecords() throws Exception {
        // Each row pairs a model class with a small answer that fills at least one nested record.
        // That way serialization has to walk into the nested types, not just the outer object.
        Object[][] answers = {
                {GetLastSanitizationModelclass.class, "{'record':{'sanitizationBy':'Sam'}}"},
                {GetRelationModelclass.class, "{'record':[{'value':'1','text':'Father'}]}"},
                {LastKnownModelClass.class, "{'response':{'_links':{'first':{'href':'p1'}},'results':[{'avlEvent':"
                        + "{'address':{'city':'Austin'},'deviceDataConverted':{'gpsSpeed':{'value':'30'}}}}]}}"},
                {StudentListModelclass.class, "{'record':[{'name':'Emma Walker'}]}"},
                {StudentWithMapInfoModelclass.class, "{'record':[{'name':'Emma Walker','stopLat':30.2}]}"},
                {GetNotificationListModelclass.class, "{'record':[{'notificationTitle':'Bus 7'}]}"},
                {GetPendingRequestModelclass.class, "{'record':[{'studentName':'Emma Walker'}]}"},
                {GetStudentAssetAvailInBusModelclass.class, "{'record':[{'recordID':1}]}"},
                {GetStudentImmunizationModelclass.class, "{'record':[{'dates':[{'doctor':'Dr Lee'}]}]}"},
                {GetStudentViewerListModelclass.class, "{'record':[{}]}"},
                {GetStudentswithRadiusModelclass.class, "{'record':[{}]}"},
        };
        for (Object[] answer : answers) {
            Object parsed = new Gson().fromJson((String) answer[1], (Class<?>) answer[0]);
            // writeObject throws NotSerializableException if any reachable object is not
            // Serializable, which fails the test. The written bytes are discarded.
            new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(parsed);
        }
    }

    @Test
    public void directionStepsKeepTheirPolylinePoints() {
        MapEtaModelClass eta = new Gson().fromJson(
                "{'routes':[{'legs':[{'steps':[{'polyline':{'points':'_p~iF~ps|U'}}]}]}]}", MapEtaModelClass.class);
        // Writing the parsed model back and finding the nested polyline object shows the step type
        // keeps that field, with the point string passed through unchanged.
        assertTrue(new Gson().toJson(eta).contains("{\"polyline\":{\"points\":\"_p~iF~ps|U\"}}"));
    }
}
