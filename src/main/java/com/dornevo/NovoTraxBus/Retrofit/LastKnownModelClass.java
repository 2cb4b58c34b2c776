/*
 * Holds the parsed form of a paged JSON reply of tracking events, filled by Gson through the
 * @SerializedName key on each field. Data runs from response into Response, whose results list
 * wraps one AvlEvent per Result; each AvlEvent carries timestamps, a position fix, device
 * identifiers and nested blocks for inputs, vehicle-bus flags, link state, fix flags, address and
 * converted readings. The types have no methods and share no state, so the only order that matters
 * is that a caller walks down from response and null-checks each level, because a key missing from
 * the JSON leaves its field null.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LastKnownModelClass implements Serializable  
{

    /**
     * Root of the tree, null when the body has no response key, so check it before reading
     * results.
     */
    @SerializedName("response")
    @Expose
    public Response response;

    /**
     * The account arrives as a link record of title, status, rel and href rather than as full
     * account data; Device has the same four keys.
     */
    public class Account implements Serializable {

        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("status")
        @Expose
        public String status;
        @SerializedName("rel")
        @Expose
        public String rel;
        @SerializedName("href")
        @Expose
        public String href;

    }

    /**
     * One entry of DeviceDataConverted.accumulators; index, value and units are all text, so a
     * reading such as value "1234" must be parsed by the caller, and that parse fails on
     * non-numeric text.
     */
    public class Accumulator implements Serializable {

        @SerializedName("index")
        @Expose
        public String index;
        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("value")
        @Expose
        public String value;
        @SerializedName("units")
        @Expose
        public String units;
        @SerializedName("label")
        @Expose
        public String label;

    }

    /**
     * Address resolved for the event; addressLatitude and addressLongitude are keys separate from
     * AvlEvent.latitude and longitude, so the two pairs are not tied together here.
     */
    public class Address implements Serializable {

        @SerializedName("street")
        @Expose
        public String street;
        @SerializedName("crossStreet")
        @Expose
        public String crossStreet;
        @SerializedName("city")
        @Expose
        public String city;
        @SerializedName("county")
        @Expose
        public String county;
        @SerializedName("state")
        @Expose
        public String state;
        @SerializedName("postalCode")
        @Expose
        public String postalCode;
        @SerializedName("stateProvinceCd")
        @Expose
        public String stateProvinceCd;
        @SerializedName("country")
        @Expose
        public String country;
        /**
         * Boxed Integer that is null when the key is missing; assigning it to an int without a
         * check throws NullPointerException.
         */
        @SerializedName("postedSpeedLimit")
        @Expose
        public Integer postedSpeedLimit;
        @SerializedName("speedLimitUnits")
        @Expose
        public String speedLimitUnits;
        @SerializedName("roadTypeCode")
        @Expose
        public String roadTypeCode;
        @SerializedName("tollRoadFlag")
        @Expose
        public String tollRoadFlag;
        @SerializedName("timeZoneId")
        @Expose
        public String timeZoneId;
        @SerializedName("timeZoneOffset")
        @Expose
        public String timeZoneOffset;
        /**
         * Float keeps about seven significant digits: near 40 degrees one step is 2^-18, about
         * 0.0000038 degrees, so values are rounded around the sixth decimal place.
         */
        @SerializedName("addressLatitude")
        @Expose
        public Float addressLatitude;
        @SerializedName("addressLongitude")
        @Expose
        public Float addressLongitude;

    }

    /**
     * Altitude as a text value with its units string; no conversion happens here.
     */
    public class Altitude implements Serializable {

        @SerializedName("value")
        @Expose
        public String value;
        @SerializedName("units")
        @Expose
        public String units;

    }

    /**
     * One tracking event from a device. Times such as eventTime and timeOfFix stay as strings, so
     * any ordering or age calculation needs the caller to parse them first, and nested blocks like
     * inputs or address are null when their keys are absent.
     */
    public class AvlEvent implements Serializable {

        @SerializedName("messageUuid")
        @Expose
        public String messageUuid;
        @SerializedName("eventCode")
        @Expose
        public Integer eventCode;
        @SerializedName("carrier")
        @Expose
        public Integer carrier;
        @SerializedName("messageReceivedTime")
        @Expose
        public String messageReceivedTime;
        @SerializedName("eventTime")
        @Expose
        public String eventTime;
        @SerializedName("timeOfFix")
        @Expose
        public String timeOfFix;
        @SerializedName("eventType")
        @Expose
        public String eventType;
        @SerializedName("hdop")
        @Expose
        public Float hdop;
        /**
         * Same Float rounding as addressLatitude; null means no coordinate was sent, which differs
         * from 0.0.
         */
        @SerializedName("latitude")
        @Expose
        public Float latitude;
        @SerializedName("longitude")
        @Expose
        public Float longitude;
        @SerializedName("heading")
        @Expose
        public Integer heading;
        @SerializedName("satellites")
        @Expose
        public Integer satellites;
        /**
         * Boxed Boolean with three states: true, false, or null when the key is missing; using it
         * directly in an if throws NullPointerException on null.
         */
        @SerializedName("fixStatus")
        @Expose
        public Boolean fixStatus;
        @SerializedName("deviceAirId")
        @Expose
        public String deviceAirId;
        @SerializedName("deviceEsn")
        @Expose
        public String deviceEsn;
        @SerializedName("deviceName")
        @Expose
        public String deviceName;
        @SerializedName("deviceId")
        @Expose
        public Integer deviceId;
        @SerializedName("deviceMessageSequenceNumber")
        @Expose
        public Integer deviceMessageSequenceNumber;
        @SerializedName("lmdirectMessageType")
        @Expose
        public Integer lmdirectMessageType;
        @SerializedName("created")
        @Expose
        public String created;
        /**
         * Raw message kept as a hex string; nothing in this class decodes it.
         */
        @SerializedName("rawDeviceHexMessage")
        @Expose
        public String rawDeviceHexMessage;
        @SerializedName("inputs")
        @Expose
        public Inputs inputs;
        @SerializedName("vbusIndicators")
        @Expose
        public VbusIndicators vbusIndicators;
        @SerializedName("commState")
        @Expose
        public CommState commState;
        /**
         * Detailed fix flags; fixStatus above is a separate key and is not computed from these.
         */
        @SerializedName("gpsFixStatus")
        @Expose
        public GpsFixStatus gpsFixStatus;
        @SerializedName("account")
        @Expose
        public Account account;
        @SerializedName("device")
        @Expose
        public Device device;
        @SerializedName("deviceDataConverted")
        @Expose
        public DeviceDataConverted deviceDataConverted;
        @SerializedName("address")
        @Expose
        public Address address;

    }

    /**
     * Link and network state at the time of the event; every flag is a boxed Boolean and may be
     * null on its own.
     */
    public class CommState implements Serializable {

        @SerializedName("available")
        @Expose
        public Boolean available;
        @SerializedName("connected")
        @Expose
        public Boolean connected;
        @SerializedName("threeGNetwork")
        @Expose
        public Boolean threeGNetwork;
        @SerializedName("roaming")
        @Expose
        public Boolean roaming;
        @SerializedName("networkService")
        @Expose
        public Boolean networkService;
        @SerializedName("dataService")
        @Expose
        public Boolean dataService;
        @SerializedName("voiceCallActive")
        @Expose
        public Boolean voiceCallActive;

    }

    /**
     * Link to the reporting device, with the same keys as Account.
     */
    public class Device implements Serializable {

        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("status")
        @Expose
        public String status;
        @SerializedName("rel")
        @Expose
        public String rel;
        @SerializedName("href")
        @Expose
        public String href;

    }

    /**
     * Converted readings grouped under one key: accumulators, altitude, elected values, speed and
     * signal strength, each reading held as text with its own units.
     */
    public class DeviceDataConverted implements Serializable {

        /**
         * Null, not empty, when the key is absent, while an empty JSON array gives an empty list,
         * so callers must handle both before iterating.
         */
        @SerializedName("accumulators")
        @Expose
        public List<Accumulator> accumulators = null;
        @SerializedName("altitude")
        @Expose
        public Altitude altitude;
        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("electedValues")
        @Expose
        public ElectedValues electedValues;
        @SerializedName("pegBehavior")
        @Expose
        public PegBehavior pegBehavior;
        @SerializedName("systemOfUnits")
        @Expose
        public String systemOfUnits;
        @SerializedName("gpsSpeed")
        @Expose
        public GpsSpeed gpsSpeed;
        @SerializedName("rssi")
        @Expose
        public Rssi rssi;

    }

    /**
     * Reuses GpsSpeed for speed because that JSON block has the same value and units keys.
     */
    public class ElectedValues implements Serializable {

        @SerializedName("engineHour")
        @Expose
        public EngineHour engineHour;
        @SerializedName("speed")
        @Expose
        public GpsSpeed speed;
        @SerializedName("odometer")
        @Expose
        public Odometer odometer;

    }

    /**
     * value is text, so an hour count such as "1520.5" has to be parsed before use.
     */
    public class EngineHour implements Serializable {

        @SerializedName("label")
        @Expose
        public String label;
        @SerializedName("value")
        @Expose
        public String value;
        @SerializedName("units")
        @Expose
        public String units;

    }

    /**
     * href of the first page; First, Self and Last each hold only this key.
     */
    public class First implements Serializable {

        @SerializedName("href")
        @Expose
        public String href;

    }

    /**
     * Fix qualifiers as independent boxed flags; the type lets several be true, or null, in the
     * same event.
     */
    public class GpsFixStatus implements Serializable {

        @SerializedName("invalidFix")
        @Expose
        public Boolean invalidFix;
        @SerializedName("invalidTime")
        @Expose
        public Boolean invalidTime;
        @SerializedName("twoDFix")
        @Expose
        public Boolean twoDFix;
        @SerializedName("differentiallyCorrected")
        @Expose
        public Boolean differentiallyCorrected;
        @SerializedName("historic")
        @Expose
        public Boolean historic;
        @SerializedName("predicted")
        @Expose
        public Boolean predicted;
        @SerializedName("lastKnown")
        @Expose
        public Boolean lastKnown;

    }

    /**
     * Speed as a text value plus units, shared by DeviceDataConverted.gpsSpeed and
     * ElectedValues.speed.
     */
    public class GpsSpeed implements Serializable {

        @SerializedName("value")
        @Expose
        public String value;
        @SerializedName("units")
        @Expose
        public String units;

    }

    /**
     * Ignition and seven numbered inputs as separate boxed flags, plus a text value key; nothing
     * here links value to the flags.
     */
    public class Inputs implements Serializable {

        @SerializedName("ignition")
        @Expose
        public Boolean ignition;
        @SerializedName("input1")
        @Expose
        public Boolean input1;
        @SerializedName("input2")
        @Expose
        public Boolean input2;
        @SerializedName("input3")
        @Expose
        public Boolean input3;
        @SerializedName("input4")
        @Expose
        public Boolean input4;
        @SerializedName("input5")
        @Expose
        public Boolean input5;
        @SerializedName("input6")
        @Expose
        public Boolean input6;
        @SerializedName("input7")
        @Expose
        public Boolean input7;
        @SerializedName("value")
        @Expose
        public String value;

    }

    /**
     * href of the last page.
     */
    public class Last implements Serializable {

        @SerializedName("href")
        @Expose
        public String href;

    }

    /**
     * Paging links read from the _links key.
     */
    public class Links implements Serializable {

        @SerializedName("first")
        @Expose
        public First first;
        @SerializedName("self")
        @Expose
        public Self self;
        @SerializedName("last")
        @Expose
        public Last last;

    }

    /**
     * Odometer reading as text with units and a label; parse value before any arithmetic.
     */
    public class Odometer implements Serializable {

        @SerializedName("value")
        @Expose
        public String value;
        @SerializedName("units")
        @Expose
        public String units;
        @SerializedName("label")
        @Expose
        public String label;

    }

    /**
     * Link record with the same four keys as Account, plus a nested Source link.
     */
    public class PegBehavior implements Serializable {

        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("status")
        @Expose
        public String status;
        @SerializedName("rel")
        @Expose
        public String rel;
        @SerializedName("href")
        @Expose
        public String href;
        @SerializedName("source")
        @Expose
        public Source source;

    }

    /**
     * Paging envelope; first and last here are Booleans, while the first and last under _links are
     * objects holding an href. All counts are boxed and may be null, and nothing here checks
     * numberOfElements against the size of results.
     */
    public class Response implements Serializable {

        @SerializedName("first")
        @Expose
        public Boolean first;
        @SerializedName("last")
        @Expose
        public Boolean last;
        @SerializedName("totalElements")
        @Expose
        public Integer totalElements;
        @SerializedName("totalPages")
        @Expose
        public Integer totalPages;
        @SerializedName("numberOfElements")
        @Expose
        public Integer numberOfElements;
        @SerializedName("searchableProperties")
        @Expose
        public SearchableProperties searchableProperties;
        /**
         * The JSON key is _links, so the Java name differs from it.
         */
        @SerializedName("_links")
        @Expose
        public Links links;
        /**
         * Element type is Object, so Gson turns each JSON object in the array into a Map and each
         * number into a Double; callers must check types before casting.
         */
        @SerializedName("errors")
        @Expose
        public List<Object> errors = null;
        /**
         * Each Result wraps a single avlEvent; null when the key is absent, so check before
         * looping.
         */
        @SerializedName("results")
        @Expose
        public List<Result> results = null;

    }

    public class Result implements Serializable {

        @SerializedName("avlEvent")
        @Expose
        public AvlEvent avlEvent;

    }

    /**
     * Signal strength as a text value with units.
     */
    public class Rssi implements Serializable {

        @SerializedName("value")
        @Expose
        public String value;
        @SerializedName("units")
        @Expose
        public String units;

    }

    /**
     * href of the current page.
     */
    public class Self implements Serializable {

        @SerializedName("href")
        @Expose
        public String href;

    }

    public class SearchableProperties implements Serializable {

        @SerializedName("created (date[])")
        @Expose
        public String createdDate;
        @SerializedName("eventTime (date[])")
        @Expose
        public String eventTimeDate;
        @SerializedName("timeOfFix (date[])")
        @Expose
        public String timeOfFixDate;
        @SerializedName("eventType (string[])")
        @Expose
        public String eventTypeString;
        @SerializedName("eventCode (integer[])")
        @Expose
        public String eventCodeInteger;
        @SerializedName("mobileIdTypeString (string[])")
        @Expose
        public String mobileIdTypeStringString;
        @SerializedName("accountId (long[])")
        @Expose
        public String accountIdLong;
        @SerializedName("assetId (long[])")
        @Expose
        public String assetIdLong;
        @SerializedName("deviceId (long[])")
        @Expose
        public String deviceIdLong;
        @SerializedName("mobileId (string[])")
        @Expose
        public String mobileIdString;
        @SerializedName("deviceEsn (string[])")
        @Expose
        public String deviceEsnString;

    }

    /**
     * Nested link of PegBehavior with title, rel and href but no status key.
     */
    public class Source implements Serializable {

        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("rel")
        @Expose
        public String rel;
        @SerializedName("href")
        @Expose
        public String href;

    }

    /**
     * Vehicle-bus and lamp flags, all boxed Booleans; null means the key was not sent, which
     * differs from false, so Boolean.TRUE.equals(flag) avoids the NullPointerException that
     * unboxing a null would throw.
     */
    public class VbusIndicators implements Serializable {

        @SerializedName("ignitionStatus")
        @Expose
        public Boolean ignitionStatus;
        @SerializedName("ptoStatus")
        @Expose
        public Boolean ptoStatus;
        @SerializedName("milStatus")
        @Expose
        public Boolean milStatus;
        @SerializedName("acSystemRefrigerantMonitor")
        @Expose
        public Boolean acSystemRefrigerantMonitor;
        @SerializedName("comprehensiveComponentMonitor")
        @Expose
        public Boolean comprehensiveComponentMonitor;
        @SerializedName("egrSystemMonitor")
        @Expose
        public Boolean egrSystemMonitor;
        @SerializedName("evaporativeSystemMonitor")
        @Expose
        public Boolean evaporativeSystemMonitor;
        @SerializedName("fuelSystemMonitor")
        @Expose
        public Boolean fuelSystemMonitor;
        @SerializedName("misfireMonitor")
        @Expose
        public Boolean misfireMonitor;
        @SerializedName("catalystMonitor")
        @Expose
        public Boolean catalystMonitor;
        @SerializedName("heatedCatalystMonitor")
        @Expose
        public Boolean heatedCatalystMonitor;
        @SerializedName("secondaryAirSystemMonitor")
        @Expose
        public Boolean secondaryAirSystemMonitor;
        @SerializedName("o2SensorHeaterCircuitMalfunction")
        @Expose
        public Boolean o2SensorHeaterCircuitMalfunction;
        @SerializedName("ho2SHeaterResistanceMalfunction")
        @Expose
        public Boolean ho2SHeaterResistanceMalfunction;
        @SerializedName("o2SensorCircuitNoActivity")
        @Expose
        public Boolean o2SensorCircuitNoActivity;
        @SerializedName("oxygenSensorMonitor")
        @Expose
        public Boolean oxygenSensorMonitor;
        @SerializedName("ho2SHeaterControlMalfunction")
        @Expose
        public Boolean ho2SHeaterControlMalfunction;
        @SerializedName("oxygenSensorHeatedMonitor")
        @Expose
        public Boolean oxygenSensorHeatedMonitor;
        @SerializedName("airbagDashIndicator")
        @Expose
        public Boolean airbagDashIndicator;
        @SerializedName("cruiseControlStatus")
        @Expose
        public Boolean cruiseControlStatus;
        @SerializedName("absActiveLamp")
        @Expose
        public Boolean absActiveLamp;
        @SerializedName("absDashIndicator")
        @Expose
        public Boolean absDashIndicator;
        @SerializedName("parkBrakeLight")
        @Expose
        public Boolean parkBrakeLight;
        @SerializedName("brakePedalPressed")
        @Expose
        public Boolean brakePedalPressed;
        @SerializedName("seatBeltFastened")
        @Expose
        public Boolean seatBeltFastened;
        @SerializedName("coolantHotLight")
        @Expose
        public Boolean coolantHotLight;
        @SerializedName("oilPressureLamp")
        @Expose
        public Boolean oilPressureLamp;
        @SerializedName("tpmsStatus")
        @Expose
        public Boolean tpmsStatus;

    }

}
