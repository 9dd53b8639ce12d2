package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

// ── Auth DTOs ──────────────────────────────────────────────────────────────────

@Serializable
data class LocalAuthBody(
    val email: String,
    val password: String,
)
