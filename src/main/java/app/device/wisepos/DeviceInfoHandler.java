package app.device.wisepos;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

class DeviceInfoHandler extends BaseHandler {

    DeviceInfoHandler(final PaymentListener listener, final CommandHandler commandHandler, final CommandSettings settings) {
        super(listener, commandHandler, settings);
    }

    @Override
    void handleResponse(List<TlvItem> tlvItems, boolean isBatched, Command cmd) {
        Hashtable<String, String> deviceInfo = new Hashtable<>();

        String productIdHex = TlvParser.find(tlvItems, "D3").value;
        String formatIdHex = TlvParser.find(tlvItems, "D4").value;
        String vendorIdHex = TlvParser.find(tlvItems, "DF25").value;
        String df3aValue = TlvParser.find(tlvItems, "DF3A").value;
        String cdValue = TlvParser.find(tlvItems, "CD").value;
        String hwVersionHex = TlvParser.find(tlvItems, "DF12").value;
        String hwModelHex = TlvParser.find(tlvItems, "DF857A").value;
        String d5Value = TlvParser.find(tlvItems, "D5").value;
        String bootloaderVersionHex = TlvParser.find(tlvItems, "D6").value;
        String firmwareVersionHex = TlvParser.find(tlvItems, "D7").value;
        String uidHex = TlvParser.find(tlvItems, "D8").value;
        String batteryVoltageHex = TlvParser.find(tlvItems, "D9").value;
        String batteryHex = TlvParser.find(tlvItems, "DF8239").value;
        String chargeStateHex = TlvParser.find(tlvItems, "DA").value;
        String usbStateHex = TlvParser.find(tlvItems, "DB").value;
        String pinKsnHex = TlvParser.find(tlvItems, "DF05").value;
        String pinKsn1 = TlvParser.find(tlvItems, "DF8671").value;
        String pinKsn2 = TlvParser.find(tlvItems, "DF8672").value;
        String pinKsn3 = TlvParser.find(tlvItems, "DF8673").value;
        String pinKsn4 = TlvParser.find(tlvItems, "DF8674").value;
        String emvKsnHex = TlvParser.find(tlvItems, "DF06").value;
        String emvKsn1 = TlvParser.find(tlvItems, "DF8906").value;
        String emvKsn2 = TlvParser.find(tlvItems, "DF8907").value;
        String emvKsn3 = TlvParser.find(tlvItems, "DF8908").value;
        String emvKsn4 = TlvParser.find(tlvItems, "DF8909").value;
        String trackKsnHex = TlvParser.find(tlvItems, "DF07").value;
        String trackKsn1 = TlvParser.find(tlvItems, "DF890A").value;
        String trackKsn2 = TlvParser.find(tlvItems, "DF890B").value;
        String trackKsn3 = TlvParser.find(tlvItems, "DF890C").value;
        String trackKsn4 = TlvParser.find(tlvItems, "DF890D").value;
        String macKsnHex = TlvParser.find(tlvItems, "DF08").value;
        String macKsn1 = TlvParser.find(tlvItems, "DF890E").value;
        String macKsn2 = TlvParser.find(tlvItems, "DF890F").value;
        String macKsn3 = TlvParser.find(tlvItems, "DF8910").value;
        String macKsn4 = TlvParser.find(tlvItems, "DF8911").value;
        String csnHex = TlvParser.find(tlvItems, "DF31").value;
        String coprocessorBootloaderVersionHex = TlvParser.find(tlvItems, "DF0F").value;
        String coprocessorVersionHex = TlvParser.find(tlvItems, "DF10").value;
        String df11Value = TlvParser.find(tlvItems, "DF11").value;
        String nfc = TlvParser.find(tlvItems, "DF3F").value;
        String reprensent = TlvParser.find(tlvItems, "DF40").value;
        String terminalSettingVersionHex = TlvParser.find(tlvItems, "DF5E").value;
        String deviceSettingVersionHex = TlvParser.find(tlvItems, "DF5D").value;
        String serialNumberHex = TlvParser.find(tlvItems, "DF826E").value;
        String modelNameHex = TlvParser.find(tlvItems, "DF8328").value;
        String batteryPercentageHex = TlvParser.find(tlvItems, "DF8237").value;
        String nfcKsnHex = TlvParser.find(tlvItems, "DF8349").value;
        String messageKsnHex = TlvParser.find(tlvItems, "DF834A").value;
        String cmacKsn = TlvParser.find(tlvItems, "DF8912").value;
        String bIdHex = TlvParser.find(tlvItems, "DF834F").value;
        String publicKeysVersionHex = TlvParser.find(tlvItems, "DF8363").value;
        String caPublicKeyInfoHex = TlvParser.find(tlvItems, "DF5F").value;
        String backupBatteryVoltageHex = TlvParser.find(tlvItems, "DF8657").value;
        String rssiHex = TlvParser.find(tlvItems, "DF866C").value;
        String deviceTamperStatusHex = TlvParser.find(tlvItems, "DF8645").value;
        String df8602 = TlvParser.find(tlvItems, "DF8602").value;
        String firmwareIdHex = TlvParser.find(tlvItems, "DF8625").value;
        String bootLoaderIdHex = TlvParser.find(tlvItems, "DF8626").value;
        String hardwareIdHex = TlvParser.find(tlvItems, "DF8665").value;
        String mcuInfoHex = TlvParser.find(tlvItems, "DF8629").value;
        String supportCubeSecurityMode = TlvParser.find(tlvItems, "DF8664").value;
        String spocFeatureHex = TlvParser.find(tlvItems, "DF866B").value;
        String deviceTamperCheckHex = TlvParser.find(tlvItems, "DF8704").value;
        String responseStatus = TlvParser.find(tlvItems, "DF8675").value;
        String deviceIccReadSucc = TlvParser.find(tlvItems, "DF871A").value;
        String deviceIccReadFail = TlvParser.find(tlvItems, "DF871B").value;
        String deviceCtlReadSucc = TlvParser.find(tlvItems, "DF871C").value;
        String deviceCtlReadFail = TlvParser.find(tlvItems, "DF871D").value;
        String deviceMsrReadSucc = TlvParser.find(tlvItems, "DF8718").value;
        String deviceMsrReadFail = TlvParser.find(tlvItems, "DF8719").value;
        String healthCheckStatusHex = TlvParser.find(tlvItems, "DF854B").value;
        String internalTamperStatusHex = TlvParser.find(tlvItems, "DF854C").value;
        String profileIds = TlvParser.find(tlvItems, "DF8726").value;
        String emvKeyModulusHashHex = TlvParser.find(tlvItems, "DF8748").value;
        String trackKeyModulusHashHex = TlvParser.find(tlvItems, "DF8749").value;
        String defaultLanguageHex = TlvParser.find(tlvItems, "DF872F").value;
        String supportedLanguagesHex = TlvParser.find(tlvItems, "DF8730").value;
        String fskPublicKeyHash = TlvParser.find(tlvItems, "DF8778").value;
        String mmk1PublicKeyHashValueHex = TlvParser.find(tlvItems, "DF877B").value;
        String tmk0CmacKcvHex = TlvParser.find(tlvItems, "DF877C").value;
        String isRebootRequiredHex = TlvParser.find(tlvItems, "DF8768").value;
        String mmkIdHex = TlvParser.find(tlvItems, "DF861B").value;

        // presence is taken before these values are replaced by ""
        boolean hasSupportCubeSecurityMode = supportCubeSecurityMode != null;
        boolean hasResponseStatus = responseStatus != null;
        boolean hasProfileIds = profileIds != null;
        boolean hasFskPublicKeyHash = fskPublicKeyHash != null;

        String productId = DeviceUtil.orEmpty(productIdHex);
        String formatId = formatIdHex == null ? "" : new String(ByteUtils.hexToBytes(formatIdHex));
        String vendorId = DeviceUtil.orEmpty(vendorIdHex);

        String track1 = reprensent == null ? "" : String.valueOf(reprensent.startsWith("01"));
        String track2 = reprensent == null ? "" : String.valueOf(reprensent.startsWith("01", 2));
        String track3 = reprensent == null ? "" : String.valueOf(reprensent.startsWith("01", 4));
        String isNfcSupported = nfc == null ? "" : String.valueOf(nfc.startsWith("01"));

        String bootloaderVersion = bootloaderVersionHex == null ? "" : new String(ByteUtils.hexToBytes(bootloaderVersionHex));
        String firmwareVersion = firmwareVersionHex == null ? "" : new String(ByteUtils.hexToBytes(firmwareVersionHex));
        String usbState = usbStateHex == null ? "" : String.valueOf(usbStateHex.startsWith("01"));
        String chargeState = chargeStateHex == null ? "" : String.valueOf(chargeStateHex.startsWith("01"));

        String battery = batteryHex == null ? "" : new String(ByteUtils.hexToBytes(batteryHex));
        battery = battery.replaceAll("\\u0000", "");
        if (battery.equals("")) {
            // fall back to the raw voltage reading
            battery = batteryVoltageHex == null ? "" : String.valueOf(Math.round(Integer.parseInt(batteryVoltageHex, 16) / 47.0 * 69.0 / 5.0 * 3.0 / 4.096) / 1000.0);
        }

        String hwVersion = hwVersionHex == null ? "" : new String(ByteUtils.hexToBytes(hwVersionHex));
        String hwModel = DeviceUtil.orEmpty(hwModelHex);
        String pinKsn = DeviceUtil.orEmpty(pinKsnHex);
        String trackKsn = DeviceUtil.orEmpty(trackKsnHex);
        String emvKsn = DeviceUtil.orEmpty(emvKsnHex);
        String csn = DeviceUtil.orEmpty(csnHex);
        String uid = DeviceUtil.orEmpty(uidHex);
        String terminalSettingVersion = terminalSettingVersionHex == null ? "" : new String(ByteUtils.hexToBytes(terminalSettingVersionHex));
        String deviceSettingVersion = deviceSettingVersionHex == null ? "" : new String(ByteUtils.hexToBytes(deviceSettingVersionHex));
        String coprocessorVersion = coprocessorVersionHex == null ? "" : new String(ByteUtils.hexToBytes(coprocessorVersionHex));
        String coprocessorBootloaderVersion = coprocessorBootloaderVersionHex == null ? "" : new String(ByteUtils.hexToBytes(coprocessorBootloaderVersionHex));

        String serialNumber = serialNumberHex == null ? "" : new String(ByteUtils.toHexString(serialNumberHex));
        serialNumber = serialNumber.replaceAll("\\u0000", "");
        String modelName = modelNameHex == null ? "" : ByteUtils.toHexString(modelNameHex);
        String batteryPercentage = batteryPercentageHex == null ? "" : ByteUtils.toHexString(batteryPercentageHex);

        String macKsn = DeviceUtil.orEmpty(macKsnHex);
        String nfcKsn = DeviceUtil.orEmpty(nfcKsnHex);
        String messageKsn = DeviceUtil.orEmpty(messageKsnHex);
        String bId = bIdHex == null ? "" : ByteUtils.toHexString(bIdHex);
        String publicKeysVersion = publicKeysVersionHex == null ? "" : ByteUtils.toHexString(publicKeysVersionHex);
        String caPublicKeyInfo = caPublicKeyInfoHex == null ? "" : ByteUtils.toHexString(caPublicKeyInfoHex);

        String firmwareId = firmwareIdHex == null ? "" : new String(ByteUtils.hexToBytes(firmwareIdHex));
        String bootLoaderId = bootLoaderIdHex == null ? "" : new String(ByteUtils.hexToBytes(bootLoaderIdHex));
        String hardwareId = hardwareIdHex == null ? "" : new String(ByteUtils.hexToBytes(hardwareIdHex));
        String mcuInfo = DeviceUtil.orEmpty(mcuInfoHex);
        String batteryVoltage = backupBatteryVoltageHex == null ? "" : ByteUtils.toHexString(backupBatteryVoltageHex);
        String deviceTamperStatus = DeviceUtil.orEmpty(deviceTamperStatusHex);
        if (supportCubeSecurityMode == null) {
            supportCubeSecurityMode = "";
        }
        String spocFeature = DeviceUtil.orEmpty(spocFeatureHex);
        String deviceTamperCheck = DeviceUtil.orEmpty(deviceTamperCheckHex);
        if (responseStatus == null) {
            responseStatus = "";
        }
        String healthCheckStatus = healthCheckStatusHex == null ? "" : healthCheckStatusHex;
        String internalTamperStatus = internalTamperStatusHex == null ? "" : internalTamperStatusHex;
        if (profileIds == null) {
            profileIds = "";
        }
        String emvKeyModulusHash = emvKeyModulusHashHex == null ? "" : emvKeyModulusHashHex;
        String trackKeyModulusHash = trackKeyModulusHashHex == null ? "" : trackKeyModulusHashHex;
        String defaultLanguage = defaultLanguageHex == null ? "" : ByteUtils.toHexString(defaultLanguageHex);

        String supportedLanguages = supportedLanguagesHex == null ? "" : ByteUtils.toHexString(supportedLanguagesHex);
        if (ByteUtils.isHex(supportedLanguages)) {
            String tem = "";
            for (int i = 0; i < supportedLanguages.length(); i += 2) {
                if (i < supportedLanguages.length() - 2) {
                    tem += supportedLanguages.substring(i, i + 2);
                    tem += ",";
                } else {
                    tem += supportedLanguages.substring(i);
                }
            }
            supportedLanguages = tem;
        }

        if (fskPublicKeyHash == null) {
            fskPublicKeyHash = "";
        }
        String mmk1PublicKeyHashValue = DeviceUtil.orEmpty(mmk1PublicKeyHashValueHex);
        String tmk0CmacKcv = DeviceUtil.orEmpty(tmk0CmacKcvHex);
        String isRebootRequired = isRebootRequiredHex == null ? "" : String.valueOf(isRebootRequiredHex.substring(0, 2).equals("01"));
        String mmkId = DeviceUtil.orEmpty(mmkIdHex);

        // the device asks for a follow-up command built from the current one
        if (hasResponseStatus && responseStatus.equalsIgnoreCase("AB")) {
            String replyData = "DF30" + ByteUtils.hexBytes(2) + "0ED7";
            replyData = replyData + DeviceUtil.bytesToHex(cmd.getData());
            Command reply = new Command(CommandCodes.DEVICE_INFO_REPLY, (byte) 0, (byte) 0, ByteUtils.hexToBytes(replyData));
            listener.sendCommand(DeviceUtil.bytesToHex(reply.toBytes()), false);
            return;
        }

        // derive the percentage from the battery level when the device does not report it
        if (batteryPercentage.equalsIgnoreCase("")) {
            if (!battery.equals("")) {
                double level = Double.parseDouble(battery);
                int index = 0;
                int percentageIndex = 0;
                while (index < CommandHandler.batteryLevels.length && level > CommandHandler.batteryLevels[index]) {
                    percentageIndex = index;
                    index++;
                }
                batteryPercentage = "" + percentageIndex;
            } else {
                batteryPercentage = "";
            }
        }

        if (productIdHex != null) {
            deviceInfo.put("productID", productId);
            deviceInfo.put("productId", productId);
        }
        if (formatIdHex != null) deviceInfo.put("formatID", formatId);
        if (vendorIdHex != null) deviceInfo.put("vendorID", vendorId);
        if (reprensent != null) {
            deviceInfo.put("isSupportedTrack1", track1);
            deviceInfo.put("isSupportedTrack2", track2);
            deviceInfo.put("isSupportedTrack3", track3);
        }
        if (nfc != null) deviceInfo.put("isSupportedNfc", isNfcSupported);
        if (batteryVoltageHex != null || batteryHex != null || batteryPercentageHex != null) {
            deviceInfo.put("batteryPercentage", batteryPercentage);
        }
        if (bootloaderVersionHex != null) deviceInfo.put("bootloaderVersion", bootloaderVersion);
        if (firmwareVersionHex != null) deviceInfo.put("firmwareVersion", firmwareVersion);
        if (usbStateHex != null) deviceInfo.put("isUsbConnected", usbState);
        if (chargeStateHex != null) deviceInfo.put("isCharging", chargeState);
        if (batteryVoltageHex != null || batteryHex != null) deviceInfo.put("batteryLevel", battery);
        if (hwVersionHex != null) {
            if (DeviceUtil.isNotEmpty(hwModel)) {
                deviceInfo.put("hardwareVersion", hwVersion + " (" + hwModel + ")");
            } else {
                deviceInfo.put("hardwareVersion", hwVersion);
            }
        }

        if (pinKsnHex != null) deviceInfo.put("pinKsn", pinKsn);
        if (pinKsn1 != null) deviceInfo.put("pinKsn1", pinKsn1);
        if (pinKsn2 != null) deviceInfo.put("pinKsn2", pinKsn2);
        if (pinKsn3 != null) deviceInfo.put("pinKsn3", pinKsn3);
        if (pinKsn4 != null) deviceInfo.put("pinKsn4", pinKsn4);

        if (trackKsnHex != null) deviceInfo.put("trackKsn", trackKsn);
        if (trackKsn1 != null) deviceInfo.put("trackKsn1", trackKsn1);
        if (trackKsn2 != null) deviceInfo.put("trackKsn2", trackKsn2);
        if (trackKsn3 != null) deviceInfo.put("trackKsn3", trackKsn3);
        if (trackKsn4 != null) deviceInfo.put("trackKsn4", trackKsn4);

        if (emvKsnHex != null) deviceInfo.put("emvKsn", emvKsn);
        if (emvKsn1 != null) deviceInfo.put("emvKsn1", emvKsn1);
        if (emvKsn2 != null) deviceInfo.put("emvKsn2", emvKsn2);
        if (emvKsn3 != null) deviceInfo.put("emvKsn3", emvKsn3);
        if (emvKsn4 != null) deviceInfo.put("emvKsn4", emvKsn4);

        if (csnHex != null) deviceInfo.put("csn", csn);
        if (uidHex != null) deviceInfo.put("uid", uid);
        if (terminalSettingVersionHex != null) deviceInfo.put("terminalSettingVersion", terminalSettingVersion);
        if (deviceSettingVersionHex != null) deviceInfo.put("deviceSettingVersion", deviceSettingVersion);
        if (coprocessorVersionHex != null) deviceInfo.put("coprocessorVersion", coprocessorVersion);
        if (coprocessorBootloaderVersionHex != null) deviceInfo.put("coprocessorBootloaderVersion", coprocessorBootloaderVersion);
        if (serialNumberHex != null) deviceInfo.put("serialNumber", serialNumber);
        if (modelNameHex != null) deviceInfo.put("modelName", modelName);

        if (macKsnHex != null) deviceInfo.put("macKsn", macKsn);
        if (macKsn1 != null) deviceInfo.put("macKsn1", macKsn1);
        if (macKsn2 != null) deviceInfo.put("macKsn2", macKsn2);
        if (macKsn3 != null) deviceInfo.put("macKsn3", macKsn3);
        if (macKsn4 != null) deviceInfo.put("macKsn4", macKsn4);

        if (nfcKsnHex != null) deviceInfo.put("nfcKsn", nfcKsn);
        if (messageKsnHex != null) deviceInfo.put("messageKsn", messageKsn);
        if (cmacKsn != null) deviceInfo.put("cmacKsn", cmacKsn);
        if (bIdHex != null) deviceInfo.put("bID", bId);
        if (publicKeysVersionHex != null) deviceInfo.put("publicKeyVersion", publicKeysVersion);
        if (caPublicKeyInfoHex != null) deviceInfo.put("caKeyVersion", caPublicKeyInfo);
        if (df8602 != null) deviceInfo.put("df8602", df8602);
        if (firmwareIdHex != null && !firmwareId.equals("")) deviceInfo.put("firmwareID", firmwareId);
        if (bootLoaderIdHex != null && !bootLoaderId.equals("")) deviceInfo.put("bootloaderID", bootLoaderId);
        if (hardwareIdHex != null && !hardwareId.equals("")) deviceInfo.put("hardwareID", hardwareId);
        if (mcuInfoHex != null) deviceInfo.put("mcuInfo", mcuInfo);
        if (hasSupportCubeSecurityMode) deviceInfo.put("supportCubeSecurityMode", supportCubeSecurityMode);

        if (spocFeatureHex != null) {
            deviceInfo.put("supportSPoCFeature", spocFeature);
            try {
                int temp = Integer.parseInt(spocFeature, 16);
                deviceInfo.put("isSupportedSoftwarePinPad", String.valueOf(temp == 0x01));
            } catch (Exception e) {
            }
        }

        if (backupBatteryVoltageHex != null) deviceInfo.put("backupBatteryVoltage", batteryVoltage);

        if (rssiHex != null) {
            try {
                int rssi_int = (int) ByteUtils.hexToBytes(rssiHex)[0];
                deviceInfo.put("rssi", String.valueOf(rssi_int));
            } catch (Exception e) {
            }
        }

        if (deviceTamperCheckHex != null && deviceTamperStatusHex != null) {
            try {
                int tamperCheck = Integer.parseInt(deviceTamperCheck, 16);
                if (tamperCheck > 0) {
                    int tamperStatus = Integer.parseInt(deviceTamperStatus, 16);
                    if (tamperStatus == 0) {
                        deviceInfo.put("deviceTamperStatus", "80000000");
                    } else
                        deviceInfo.put("deviceTamperStatus", deviceTamperStatus);
                }
            } catch (Exception e) {
            }
        }

        if (deviceIccReadSucc != null) deviceInfo.put("iccReadSucc", "" + Integer.parseInt(deviceIccReadSucc, 16));
        if (deviceIccReadFail != null) deviceInfo.put("iccReadFail", "" + Integer.parseInt(deviceIccReadFail, 16));
        if (deviceCtlReadSucc != null) deviceInfo.put("ctlReadSucc", "" + Integer.parseInt(deviceCtlReadSucc, 16));
        if (deviceCtlReadFail != null) deviceInfo.put("ctlReadFail", "" + Integer.parseInt(deviceCtlReadFail, 16));
        if (deviceMsrReadSucc != null) deviceInfo.put("msrReadSucc", "" + Integer.parseInt(deviceMsrReadSucc, 16));
        if (deviceMsrReadFail != null) deviceInfo.put("msrReadFail", "" + Integer.parseInt(deviceMsrReadFail, 16));

        if (listener.getConnectionType() == PaymentListener.ConnectionType.SERIAL) {
            if (listener.context.getPowerSettings().getMode() == 1 &&
                    listener.context.getPowerSettings().getStatus() == 1) {
                deviceInfo.put("isSupportedPowerSaving", "true");
            } else {
                deviceInfo.put("isSupportedPowerSaving", "false");
            }
        }

        if (healthCheckStatusHex != null) deviceInfo.put("healthCheckStatus", healthCheckStatus);
        if (internalTamperStatusHex != null) deviceInfo.put("internalTamperState", internalTamperStatus);

        if (hasProfileIds) {
            byte[] temp = ByteUtils.hexToBytes(profileIds);
            if (temp.length > 0) {
                // entries of three bytes: key type followed by a 16-bit profile id
                for (int i = 0; i < temp.length; i += 3) {
                    try {
                        int profileId = ((temp[i + 1] & 0xff) << 8) | (temp[i + 2] & 0xff);
                        if (temp[i] == 0) {
                            deviceInfo.put("pinKeyProfileID", "" + profileId);
                        } else if (temp[i] == 1) {
                            deviceInfo.put("emvKeyProfileID", "" + profileId);
                        } else if (temp[i] == 2) {
                            deviceInfo.put("trackKeyProfileID", "" + profileId);
                        } else if (temp[i] == 3) {
                            deviceInfo.put("macKeyProfileID", "" + profileId);
                        } else if (temp[i] == 14) {
                            deviceInfo.put("spocKeyProfileID", "" + profileId);
                        } else if (temp[i] == 8) {
                            if (deviceInfo.containsKey("pinKsn1")) {
                                deviceInfo.put("pinKeyProfileID1", "" + profileId);
                            }
                        } else if (temp[i] == 9) {
                            if (deviceInfo.containsKey("pinKsn2")) {
                                deviceInfo.put("pinKeyProfileID2", "" + profileId);
                            }
                        } else if (temp[i] == 10) {
                            if (deviceInfo.containsKey("pinKsn3")) {
                                deviceInfo.put("pinKeyProfileID3", "" + profileId);
                            }
                        } else if (temp[i] == 11) {
                            if (deviceInfo.containsKey("pinKsn4")) {
                                deviceInfo.put("pinKeyProfileID4", "" + profileId);
                            }
                        } else if (temp[i] == 17) {
                            if (deviceInfo.containsKey("emvKsn1")) {
                                deviceInfo.put("emvKeyProfileID1", "" + profileId);
                            }
                        } else if (temp[i] == 18) {
                            if (deviceInfo.containsKey("emvKsn2")) {
                                deviceInfo.put("emvKeyProfileID2", "" + profileId);
                            }
                        } else if (temp[i] == 19) {
                            if (deviceInfo.containsKey("emvKsn3")) {
                                deviceInfo.put("emvKeyProfileID3", "" + profileId);
                            }
                        } else if (temp[i] == 20) {
                            if (deviceInfo.containsKey("emvKsn4")) {
                                deviceInfo.put("emvKeyProfileID4", "" + profileId);
                            }
                        } else if (temp[i] == 21) {
                            if (deviceInfo.containsKey("trackKsn1")) {
                                deviceInfo.put("trackKeyProfileID1", "" + profileId);
                            }
                        } else if (temp[i] == 22) {
                            if (deviceInfo.containsKey("trackKsn2")) {
                                deviceInfo.put("trackKeyProfileID2", "" + profileId);
                            }
                        } else if (temp[i] == 23) {
                            if (deviceInfo.containsKey("trackKsn3")) {
                                deviceInfo.put("trackKeyProfileID3", "" + profileId);
                            }
                        } else if (temp[i] == 24) {
                            if (deviceInfo.containsKey("trackKsn4")) {
                                deviceInfo.put("trackKeyProfileID4", "" + profileId);
                            }
                        } else if (temp[i] == 25) {
                            if (deviceInfo.containsKey("macKsn1")) {
                                deviceInfo.put("macKeyProfileID1", "" + profileId);
                            }
                        } else if (temp[i] == 26) {
                            if (deviceInfo.containsKey("macKsn2")) {
                                deviceInfo.put("macKeyProfileID2", "" + profileId);
                            }
                        } else if (temp[i] == 27) {
                            if (deviceInfo.containsKey("macKsn3")) {
                                deviceInfo.put("macKeyProfileID3", "" + profileId);
                            }
                        } else if (temp[i] == 28) {
                            if (deviceInfo.containsKey("macKsn4")) {
                                deviceInfo.put("macKeyProfileID4", "" + profileId);
                            }
                        } else if (temp[i] == 29) {
                            if (deviceInfo.containsKey("cmacKsn")) {
                                deviceInfo.put("cmacKeyProfileID", "" + profileId);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }

        if (emvKeyModulusHashHex != null) deviceInfo.put("emvKeyModulusHash", emvKeyModulusHash);
        if (trackKeyModulusHashHex != null) deviceInfo.put("trackKeyModulusHash", trackKeyModulusHash);
        if (defaultLanguageHex != null) deviceInfo.put("defaultLanguage", defaultLanguage);
        if (supportedLanguagesHex != null) deviceInfo.put("supportedLanguages", supportedLanguages);
        if (hasFskPublicKeyHash) deviceInfo.put("fskPublicKeyHash", fskPublicKeyHash);
        if (mmk1PublicKeyHashValueHex != null) deviceInfo.put("mmk1PublicKeyHashValue", mmk1PublicKeyHashValue);
        if (tmk0CmacKcvHex != null) deviceInfo.put("tmk0CmacKcv", tmk0CmacKcv);
        if (isRebootRequiredHex != null) deviceInfo.put("isRebootRequired", isRebootRequired);
        if (mmkIdHex != null) deviceInfo.put("mmkHash", mmkId);

        if (listener.context.getProtocol().getCommandId() == Protocol.CommandId.GET_DEVICE_INFO_WITH_KEYS) {
            ArrayList<String> KeyIds = listener.context.getProtocol().getKeyNames();
            if (KeyIds != null) {
                for (int i = 0; i < KeyIds.size(); i++) {
                    String keyName = KeyIds.get(i);
                    if (!ByteUtils.isBlank(keyName) && DeviceUtil.isValid(keyName)) {
                        String KeyNameVal = TlvParser.find(tlvItems, keyName.toUpperCase(Locale.ROOT)).value;
                        if (KeyNameVal != null) deviceInfo.put(keyName, KeyNameVal);
                    }
                }
            }

        }

        if (DeviceUtil.isNotEmpty(responseStatus)) {
            if (responseStatus.equalsIgnoreCase("9A")) {
                listener.onResetRequired(true);
            } else if (responseStatus.equalsIgnoreCase("9B")) {
                try {
                    deviceInfo.put("isNewProtocol", "true");
                    listener.onNewProtocolInfo(deviceInfo);
                } catch (Throwable th) {
                    listener.onError(PaymentListener.ErrorCode.UNKNOWN, "");
                }
            } else if (responseStatus.equalsIgnoreCase("98") || responseStatus.equalsIgnoreCase("99") || responseStatus.equalsIgnoreCase("9C")) {
                listener.onDeviceInfo(deviceInfo);
            }
        } else if (CommandHandler.connectionReady) {
            listener.onDeviceInfo(deviceInfo);
        } else if (CommandHandler.stopped) {
            try {
                deviceInfo.put("isNewProtocol", "true");
                listener.onNewProtocolInfo(deviceInfo);
            } catch (Throwable th) {
                listener.onError(PaymentListener.ErrorCode.UNKNOWN, "");
            }
        } else {
            if (CommandHandler.commandDeprecated) {
                CommandHandler.commandDeprecated = false;
                String pendingData = CommandHandler.pendingCommandData;
                ByteUtils.resetSession();
                ByteUtils.resetSession();
                ByteUtils.resetSession();
                listener.onError(PaymentListener.ErrorCode.CMD_NOT_AVAILABLE, "Command deprecated (error code - 9022)");
            } else {
                listener.onDeviceInfo(deviceInfo);
            }

        }

    }
}
