/*
 * Maps each call failure kind to a fixed string code, and two of the kinds share the same code.
 */
package com.tordatix.helium.datamodel

enum class CallError(val code: String) {
  CONVERSATION_REQUIRED("conversation-required"),
  EXISTING_REQUEST("existing-request"),
  INVALID_REQUEST("invalid-request-type"),
  CALLS_NOT_ALLOWED("calls-disallowed"),
  TRY_SOON("try-again-soon"),
  TRY_LATER("try-again-later"),
  VIDEO_NOT_ALLOWED("calls-disallowed")
}
