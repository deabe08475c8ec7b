/*
 * Handles a device message carrying tag DE and turns it into data requests for the payment
 * listener. A value of 1 reports null requests, and a value of 0 drives a two-step exchange
 * tracked by context.sequenceNumber. Any other value, a missing tag or any exception ends in an
 * UNKNOWN error.
 */
package app.device.wisepos;

import java.util.List;

class TagDeHandler extends BaseHandler {
    TagDeHandler(PaymentListener listener, DeviceContext context, CommandSettings settings) {
        super(listener, context, settings);
    }

    @Override
    void handle(List<TlvItem> parsed, boolean controlSymbol) {
        TlvItem cmd = TlvParser.find(parsed, "DE");
        if(cmd.value != null) {
            try {
                // Parsed as hex, so "00" gives 0 and "01" gives 1; a non-hex value throws, is
                // caught below and falls through to the UNKNOWN error.
                int type = Integer.parseInt(cmd.value, 16);
                boolean bStatus;
                switch (type) {
                    case 0x00: bStatus = true; break;
                    case 0x01: bStatus = false; break;
                    default:
                        listener.onError(PaymentListener.ErrorType.UNKNOWN, "");
                        return;
                }

                if (bStatus) {
                    // Sequence 1 asks for more data, sequence 2 merges the answer into the pending requests.
                    if(context.sequenceNumber == 1) {
                        context.sequenceNumber = 2;

                        // The first step's requests are kept in the context so the second step can
                        // merge its answer into them.
                        context.pendingRequests = HexUtil.parseRequests(parsed);
                        String data = "DF824A" + HexUtil.toHex(1) + "19";
                        Frame frame = new Frame(CommandCodes.DATA_ENTRY_REQUEST, (byte)0, (byte)0, HexUtil.fromHex(data));
                        // The frame is stored in the static currentFrame and then sent while
                        // holding context.lock.
                        DeviceContext.currentFrame = frame;

                        synchronized(context.lock) {
                            if(null != settings)
                                settings.sendFrame(DeviceContext.currentFrame);
                        }
                    }
                    else{
                        if(context.sequenceNumber == 2) {
                            context.sequenceNumber = 0;

                            List<Request> requests = HexUtil.parseRequests(parsed);
                            if(context.pendingRequests != null) {
                                // Each new request is appended unless a pending request has the
                                // same key, compared ignoring case. The inner loop reads the
                                // list's size again on each pass, so appended items are checked
                                // too. For example, pending keys A and B with new keys b, C, C
                                // leave A, B, C.
                                for(int index = 0; index < requests.size(); index++) {
                                    boolean isFound = false;
                                    Request curReq = requests.get(index);
                                    for(int index2 = 0; index2 < context.pendingRequests.size(); index2++) {
                                        if(context.pendingRequests.get(index2).key.equalsIgnoreCase(curReq.key)) {
                                            isFound = true;
                                            break;
                                        }
                                    }
                                    if(!isFound) {
                                        context.pendingRequests.add(curReq);
                                    }
                                }
                                listener.onRequestsReceived(context.pendingRequests);
                            }
                            else {
                                listener.onRequestsReceived(requests);
                            }
                        }
                        else {
                            // Any sequence number other than 1 or 2 passes the requests straight
                            // to the listener.
                            listener.onRequestsReceived(HexUtil.parseRequests(parsed));
                        }


                    }

                } else {
                    listener.onRequestsReceived(null);
                }
                // Returning here skips the UNKNOWN error below, which covers a missing tag and any
                // caught exception.
                return;
            } catch (Exception e) {
            }
        }
        listener.onError(PaymentListener.ErrorType.UNKNOWN, "");
    }
}
