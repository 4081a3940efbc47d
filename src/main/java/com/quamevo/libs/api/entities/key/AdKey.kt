package com.quamevo.libs.api.entities.key

/** One entry of the ad list (service.AdListApi); nothing reads its fields yet. */
class AdKey
