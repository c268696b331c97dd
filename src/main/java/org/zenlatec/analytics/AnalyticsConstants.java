package org.zenlatec.analytics;

import com.garrilia.story.android.StringDecoder;

/**
 * Holds analytics string constants; each value is decoded once when the class is loaded.
 */
public class AnalyticsConstants {

    public static final String stringConstant1 = StringDecoder.decode("");

    public static final String stringConstant2 = StringDecoder.decode("");
    public static final String stringConstant3 = StringDecoder.decode("");
    public static final String stringConstant4 = StringDecoder.decode("");

    public static final String stringConstant5 = StringDecoder.decode("");

    public static final String stringConstant6 = StringDecoder.decode("");

    public static final String stringConstant7 = StringDecoder.decode("");
    public static final String stringConstant8 = StringDecoder.decode("");

    public static final String stringConstant9 = StringDecoder.decode("");

    public static final String stringConstant10 = StringDecoder.decode("");
    public static final String stringConstant11 = StringDecoder.decode("");

    public static final String stringConstant12 = StringDecoder.decode("");
    public static final String stringConstant13 = StringDecoder.decode("");
    public static final String stringConstant14 = StringDecoder.decode("");
    public static final String stringConstant15 = StringDecoder.decode("");
    public static final String stringConstant16 = StringDecoder.decode("");
    public static final String stringConstant17 = StringDecoder.decode("");
    public static final String stringConstant18 = StringDecoder.decode("");
    public static final String stringConstant19 = StringDecoder.decode("");
    public static final String stringConstant20 = StringDecoder.decode("");
    public static final String stringConstant21 = StringDecoder.decode("");
    public static final String stringConstant22 = StringDecoder.decode("");
    public static final String stringConstant23 = StringDecoder.decode("");

    public static final String stringConstant24 = StringDecoder.decode("");
    public static final String stringConstant25 = StringDecoder.decode("");
    public static final String stringConstant26 = StringDecoder.decode("");
    public static final String stringConstant27 = StringDecoder.decode("");
    public static final String stringConstant28 = StringDecoder.decode("");
    public static final String stringConstant29 = StringDecoder.decode("");
    public static final String stringConstant30 = StringDecoder.decode("");
    public static final String stringConstant31 = StringDecoder.decode("");
    public static final String stringConstant32 = StringDecoder.decode("");

    public static final String stringConstant33 = StringDecoder.decode("");
    public static final String stringConstant34 = StringDecoder.decode("");
    public static final String stringConstant35 = StringDecoder.decode("");
    public static final String stringConstant36 = StringDecoder.decode("");
    public static final String stringConstant37 = StringDecoder.decode("");
    public static final String stringConstant38 = StringDecoder.decode("");
    public static final String stringConstant39 = StringDecoder.decode("");
    public static final String stringConstant40 = StringDecoder.decode("");
    public static final String stringConstant41 = StringDecoder.decode("");
    public static final String stringConstant42 = StringDecoder.decode("");

    public static final String stringConstant43 = StringDecoder.decode("");
    public static final String stringConstant44 = StringDecoder.decode("");
    public static final String stringConstant45 = StringDecoder.decode("");
    public static final String stringConstant46 = StringDecoder.decode("");

    public static final String stringConstant47 = StringDecoder.decode("");
    public static final String stringConstant48 = StringDecoder.decode("");

    public static final String stringConstant49 = StringDecoder.decode("");
    public static final String stringConstant50 = StringDecoder.decode("");
    public static final String stringConstant51 = StringDecoder.decode("");
    public static final String stringConstant52 = StringDecoder.decode("");
    public static final String stringConstant53 = StringDecoder.decode("");
    public static final String stringConstant54 = StringDecoder.decode("");
    public static final String stringConstant55 = StringDecoder.decode("");
    public static final String stringConstant56 = StringDecoder.decode("");
    public static final String stringConstant57 = StringDecoder.decode("");
    public static final String stringConstant58 = StringDecoder.decode("");
    public static final String stringConstant59 = StringDecoder.decode("");
    public static final String stringConstant60 = StringDecoder.decode("");

    public static final String stringConstant61 = StringDecoder.decode("");
    public static final String stringConstant62 = StringDecoder.decode("");
    public static final String stringConstant63 = StringDecoder.decode("");
    public static final String stringConstant64 = StringDecoder.decode("");

    public static final String stringConstant65 = StringDecoder.decode("");
    public static final String stringConstant66 = StringDecoder.decode("");
    public static final String stringConstant67 = StringDecoder.decode("");
    public static final String stringConstant68 = StringDecoder.decode("");
    public static final String stringConstant69 = StringDecoder.decode("");
    public static final String stringConstant70 = StringDecoder.decode("");
    public static final String stringConstant71 = StringDecoder.decode("");
    public static final String stringConstant72 = StringDecoder.decode("");

    public static final String stringConstant73 = StringDecoder.decode("");
    public static final String stringConstant74 = StringDecoder.decode("");
    public static final String stringConstant75 = StringDecoder.decode("");
    public static final String stringConstant76 = StringDecoder.decode("");
    public static final String stringConstant77 = StringDecoder.decode("");
    public static final String stringConstant78 = StringDecoder.decode("");
    public static final String stringConstant79 = StringDecoder.decode("");
    public static final String stringConstant80 = StringDecoder.decode("");
    public static final String stringConstant81 = StringDecoder.decode("");
    public static final String stringConstant82 = StringDecoder.decode("");
    public static final String stringConstant83 = StringDecoder.decode("");
    public static final String stringConstant84 = StringDecoder.decode("");
    public static final String stringConstant85 = StringDecoder.decode("");

    public static final String stringConstant86 = StringDecoder.decode("");
    public static final String stringConstant87 = StringDecoder.decode("");
    public static final String stringConstant88 = StringDecoder.decode("");

    public static final String stringConstant89 = StringDecoder.decode("");

    public static final String stringConstant90 = StringDecoder.decode("");
    public static final String stringConstant91 = StringDecoder.decode("");
    public static final String stringConstant92 = StringDecoder.decode("");
    public static final String stringConstant93 = StringDecoder.decode("");
    public static final String stringConstant94 = StringDecoder.decode("");
    public static final String stringConstant95 = StringDecoder.decode("");
    public static final String stringConstant96 = StringDecoder.decode("");
    public static final String stringConstant97 = StringDecoder.decode("");

    public static final String stringConstant98 = StringDecoder.decode("");
    public static final String stringConstant99 = StringDecoder.decode("");
    public static final String stringConstant100 = StringDecoder.decode("");
    public static final String stringConstant101 = StringDecoder.decode("");
    public static final String stringConstant102 = StringDecoder.decode("");
    public static final String stringConstant103 = StringDecoder.decode("");
    public static final String stringConstant104 = StringDecoder.decode("");
    public static final String stringConstant105 = StringDecoder.decode("");

    public static final String stringConstant106 = StringDecoder.decode("");
    public static final String stringConstant107 = StringDecoder.decode("");

    public static final String stringConstant108 = StringDecoder.decode("");
    public static final String stringConstant109 = StringDecoder.decode("");
    public static final String stringConstant110 = StringDecoder.decode("");
    public static final String stringConstant111 = StringDecoder.decode("");
    public static final String stringConstant112 = StringDecoder.decode("");
    public static final String stringConstant113 = StringDecoder.decode("");

    public static final String stringConstant114 = StringDecoder.decode("");
    public static final String stringConstant115 = StringDecoder.decode("");
    public static final String stringConstant116 = StringDecoder.decode("");
    public static final String stringConstant117 = StringDecoder.decode("");

    public static final String stringConstant118 = StringDecoder.decode("");
    public static final String stringConstant119 = StringDecoder.decode("");
    public static final String stringConstant120 = StringDecoder.decode("");

    public static final String stringConstant121 = StringDecoder.decode("");
    public static final String stringConstant122 = StringDecoder.decode("");
    public static final String stringConstant123 = StringDecoder.decode("");
    public static final String stringConstant124 = StringDecoder.decode("");

    public static final String stringConstant125 = StringDecoder.decode("");
    public static final String stringConstant126 = StringDecoder.decode("");
    public static final String stringConstant127 = StringDecoder.decode("");
    public static final String stringConstant128 = StringDecoder.decode("");

    public static final String stringConstant129 = StringDecoder.decode("");
    public static final String stringConstant130 = StringDecoder.decode("");
    public static final String stringConstant131 = StringDecoder.decode("");
    public static final String stringConstant132 = StringDecoder.decode("");
    public static final String stringConstant133 = StringDecoder.decode("");
    public static final String stringConstant134 = StringDecoder.decode("");
    public static final String stringConstant135 = StringDecoder.decode("");

    public static final String stringConstant136 = StringDecoder.decode("");
    public static final String stringConstant137 = StringDecoder.decode("");
    public static final String stringConstant138 = StringDecoder.decode("");

    public static final String stringConstant139 = StringDecoder.decode("");

    public static final String stringConstant140 = StringDecoder.decode("");
    public static final String stringConstant141 = StringDecoder.decode("");
    public static final String stringConstant142 = StringDecoder.decode("");

    public static final String stringConstant143 = StringDecoder.decode("");
    public static final String stringConstant144 = StringDecoder.decode("");
    public static final String stringConstant145 = StringDecoder.decode("");
    public static final String stringConstant146 = StringDecoder.decode("");

    public static final String stringConstant147 = StringDecoder.decode("");
    public static final String stringConstant148 = StringDecoder.decode("");
    public static final String stringConstant149 = StringDecoder.decode("");
    public static final String stringConstant150 = StringDecoder.decode("");
    public static final String stringConstant151 = StringDecoder.decode("");
    public static final String stringConstant152 = StringDecoder.decode("");
    public static final String stringConstant153 = StringDecoder.decode("");
    public static final String stringConstant154 = StringDecoder.decode("");
    public static final String stringConstant155 = StringDecoder.decode("");
    public static final String stringConstant156 = StringDecoder.decode("");
    public static final String stringConstant157 = StringDecoder.decode("");
    public static final String stringConstant158 = StringDecoder.decode("");

    public static final String stringConstant159 = StringDecoder.decode("");
    public static final String stringConstant160 = StringDecoder.decode("");
    public static final String stringConstant161 = StringDecoder.decode("");
    public static final String stringConstant162 = StringDecoder.decode("");
    public static final String stringConstant163 = StringDecoder.decode("");
    public static final String stringConstant164 = StringDecoder.decode("");

    public static final String stringConstant165 = StringDecoder.decode("");
    public static final String stringConstant166 = StringDecoder.decode("");
    public static final String stringConstant167 = StringDecoder.decode("");

    public static final String stringConstant168 = StringDecoder.decode("");
    public static final String stringConstant169 = StringDecoder.decode("");

    public static final String stringConstant170 = StringDecoder.decode("");
    public static final String stringConstant171 = StringDecoder.decode("");

    public static final String stringConstant172 = StringDecoder.decode("");
    public static final String stringConstant173 = StringDecoder.decode("");
    public static final String stringConstant174 = StringDecoder.decode("");
    public static final String stringConstant175 = StringDecoder.decode("");
    public static final String stringConstant176 = StringDecoder.decode("");
    public static final String stringConstant177 = StringDecoder.decode("");
    public static final String stringConstant178 = StringDecoder.decode("");
    public static final String stringConstant179 = StringDecoder.decode("");
    public static final String stringConstant180 = StringDecoder.decode("");

    public static final String stringConstant181 = StringDecoder.decode("");
    public static final String stringConstant182 = StringDecoder.decode("");
    public static final String stringConstant183 = StringDecoder.decode("");
    public static final String stringConstant184 = StringDecoder.decode("");

    public static final String stringConstant185 = StringDecoder.decode("");
    public static final String stringConstant186 = StringDecoder.decode("");
    public static final String stringConstant187 = StringDecoder.decode("");

    public static final String stringConstant188 = StringDecoder.decode("");
    public static final String stringConstant189 = StringDecoder.decode("");
    public static final String stringConstant190 = StringDecoder.decode("");
    public static final String stringConstant191 = StringDecoder.decode("");
    public static final String stringConstant192 = StringDecoder.decode("");
    public static final String stringConstant193 = StringDecoder.decode("");
    public static final String stringConstant194 = StringDecoder.decode("");
    public static final String stringConstant195 = StringDecoder.decode("");
    public static final String stringConstant196 = StringDecoder.decode("");
    public static final String stringConstant197 = StringDecoder.decode("");
    public static final String stringConstant198 = StringDecoder.decode("");
    public static final String stringConstant199 = StringDecoder.decode("");
    public static final String stringConstant200 = StringDecoder.decode("");
    public static final String stringConstant201 = StringDecoder.decode("");
    public static final String stringConstant202 = StringDecoder.decode("");
    public static final String stringConstant203 = StringDecoder.decode("");
    public static final String stringConstant204 = StringDecoder.decode("");
    public static final String stringConstant205 = StringDecoder.decode("");
    public static final String stringConstant206 = StringDecoder.decode("");
    public static final String stringConstant207 = StringDecoder.decode("");
    public static final String stringConstant208 = StringDecoder.decode("");
    public static final String stringConstant209 = StringDecoder.decode("");
    public static final String stringConstant210 = StringDecoder.decode("");
    public static final String stringConstant211 = StringDecoder.decode("");
    public static final String stringConstant212 = StringDecoder.decode("");
    public static final String stringConstant213 = StringDecoder.decode("");
    public static final String stringConstant214 = StringDecoder.decode("");
    public static final String stringConstant215 = StringDecoder.decode("");
    public static final String stringConstant216 = StringDecoder.decode("");
    public static final String stringConstant217 = StringDecoder.decode("");
    public static final String stringConstant218 = StringDecoder.decode("");
    public static final String stringConstant219 = StringDecoder.decode("");
    public static final String stringConstant220 = StringDecoder.decode("");
    public static final String stringConstant221 = StringDecoder.decode("");
    public static final String stringConstant222 = StringDecoder.decode("");
    public static final String stringConstant223 = StringDecoder.decode("");
    public static final String stringConstant224 = StringDecoder.decode("");
    public static final String stringConstant225 = StringDecoder.decode("");
    public static final String stringConstant226 = StringDecoder.decode("");
    public static final String stringConstant227 = StringDecoder.decode("");

    public static final String stringConstant228 = StringDecoder.decode("");
    public static final String stringConstant229 = StringDecoder.decode("");
    public static final String stringConstant230 = StringDecoder.decode("");
    public static final String stringConstant231 = StringDecoder.decode("");
    public static final String stringConstant232 = StringDecoder.decode("");
    public static final String stringConstant233 = StringDecoder.decode("");
    public static final String stringConstant234 = StringDecoder.decode("");
    public static final String stringConstant235 = StringDecoder.decode("");
    public static final String stringConstant236 = StringDecoder.decode("");

    public static final String stringConstant237 = StringDecoder.decode("");
    public static final String stringConstant238 = StringDecoder.decode("");
    public static final String stringConstant239 = StringDecoder.decode("");

    public static final String stringConstant240 = StringDecoder.decode("");
    public static final String stringConstant241 = StringDecoder.decode("");
    public static final String stringConstant242 = StringDecoder.decode("");

    public static final String stringConstant243 = StringDecoder.decode("");

    public static final String stringConstant244 = StringDecoder.decode("");

    public static final String stringConstant245 = StringDecoder.decode("");

    public static final String stringConstant246 = StringDecoder.decode("");

    public static final String stringConstant247 = StringDecoder.decode("");

    public static final String stringConstant248 = StringDecoder.decode("");

    public static final String stringConstant249 = StringDecoder.decode("");

    public static final String stringConstant250 = StringDecoder.decode("");

    public static final String stringConstant251 = StringDecoder.decode("");

    public static final String stringConstant252 = StringDecoder.decode("");
    public static final String stringConstant253 = StringDecoder.decode("");

    public static final String stringConstant254 = StringDecoder.decode("");
    public static final String stringConstant255 = StringDecoder.decode("");

    public static final String stringConstant256 = StringDecoder.decode("");
    public static final String stringConstant257 = StringDecoder.decode("");

    public static final String stringConstant258 = StringDecoder.decode("");
    public static final String stringConstant259 = StringDecoder.decode("");

    public static final String stringConstant260 = StringDecoder.decode("");
    public static final String stringConstant261 = StringDecoder.decode("");

    public static final String stringConstant262 = StringDecoder.decode("");
    public static final String stringConstant263 = StringDecoder.decode("");

    public static final String stringConstant264 = StringDecoder.decode("");
    public static final String stringConstant265 = StringDecoder.decode("");

    public static final String stringConstant266 = StringDecoder.decode("");

    public static final String stringConstant267 = StringDecoder.decode("");
    public static final String stringConstant268 = StringDecoder.decode("");

    public static final String stringConstant269 = StringDecoder.decode("");
    public static final String stringConstant270 = StringDecoder.decode("");

    public static final String stringConstant271 = StringDecoder.decode("");
    public static final String stringConstant272 = StringDecoder.decode("");
    public static final String stringConstant273 = StringDecoder.decode("");
    public static final String stringConstant274 = StringDecoder.decode("");

    public static final String stringConstant275 = StringDecoder.decode("");
    public static final String stringConstant276 = StringDecoder.decode("");
    public static final String stringConstant277 = StringDecoder.decode("");
    public static final String stringConstant278 = StringDecoder.decode("");
    public static final String stringConstant279 = StringDecoder.decode("");
    public static final String stringConstant280 = StringDecoder.decode("");
    public static final String stringConstant281 = StringDecoder.decode("");
    public static final String stringConstant282 = StringDecoder.decode("");
    public static final String stringConstant283 = StringDecoder.decode("");
    public static final String stringConstant284 = StringDecoder.decode("");
    public static final String stringConstant285 = StringDecoder.decode("");

    public static final String stringConstant286 = StringDecoder.decode("");
    public static final String stringConstant287 = StringDecoder.decode("");
    public static final String stringConstant288 = StringDecoder.decode("");
    public static final String stringConstant289 = StringDecoder.decode("");
    public static final String stringConstant290 = StringDecoder.decode("");
    public static final String stringConstant291 = StringDecoder.decode("");
    public static final String stringConstant292 = StringDecoder.decode("");
    public static final String stringConstant293 = StringDecoder.decode("");
    public static final String stringConstant294 = StringDecoder.decode("");
    public static final String stringConstant295 = StringDecoder.decode("");
    public static final String stringConstant296 = StringDecoder.decode("");
    public static final String stringConstant297 = StringDecoder.decode("");

    public static final String stringConstant298 = StringDecoder.decode("");
    public static final String stringConstant299 = StringDecoder.decode("");
    public static final String stringConstant300 = StringDecoder.decode("");
    public static final String stringConstant301 = StringDecoder.decode("");

    public static final String stringConstant302 = StringDecoder.decode("");
    public static final String stringConstant303 = StringDecoder.decode("");

    public static final String stringConstant304 = StringDecoder.decode("");
    public static final String stringConstant305 = StringDecoder.decode("");
    public static final String stringConstant306 = StringDecoder.decode("");
    public static final String stringConstant307 = StringDecoder.decode("");

    public static final String stringConstant308 = StringDecoder.decode("");
    public static final String stringConstant309 = StringDecoder.decode("");
    public static final String stringConstant310 = StringDecoder.decode("");
    public static final String stringConstant311 = StringDecoder.decode("");
    public static final String stringConstant312 = StringDecoder.decode("");
    public static final String stringConstant313 = StringDecoder.decode("");
    public static final String stringConstant314 = StringDecoder.decode("");
    public static final String stringConstant315 = StringDecoder.decode("");

    public static final String stringConstant316 = StringDecoder.decode("");
    public static final String stringConstant317 = StringDecoder.decode("");
    public static final String stringConstant318 = StringDecoder.decode("");
    public static final String stringConstant319 = StringDecoder.decode("");
    public static final String stringConstant320 = StringDecoder.decode("");
    public static final String stringConstant321 = StringDecoder.decode("");
    public static final String stringConstant322 = StringDecoder.decode("");
    public static final String stringConstant323 = StringDecoder.decode("");
    public static final String stringConstant324 = StringDecoder.decode("");
    public static final String stringConstant325 = StringDecoder.decode("");
    public static final String stringConstant326 = StringDecoder.decode("");

    public static final String stringConstant327 = StringDecoder.decode("");
    public static final String stringConstant328 = StringDecoder.decode("");
    public static final String stringConstant329 = StringDecoder.decode("");
    public static final String stringConstant330 = StringDecoder.decode("");

    public static final String stringConstant331 = StringDecoder.decode("");
    public static final String stringConstant332 = StringDecoder.decode("");
    public static final String stringConstant333 = StringDecoder.decode("");
    public static final String stringConstant334 = StringDecoder.decode("");
    public static final String stringConstant335 = StringDecoder.decode("");
    public static final String stringConstant336 = StringDecoder.decode("");
    public static final String stringConstant337 = StringDecoder.decode("");
    public static final String stringConstant338 = StringDecoder.decode("");
    public static final String stringConstant339 = StringDecoder.decode("");
    public static final String stringConstant340 = StringDecoder.decode("");

    public static final String stringConstant341 = StringDecoder.decode("");
    public static final String stringConstant342 = StringDecoder.decode("");

    public static final String stringConstant343 = StringDecoder.decode("");
    public static final String stringConstant344 = StringDecoder.decode("");
    public static final String stringConstant345 = StringDecoder.decode("");
    public static final String stringConstant346 = StringDecoder.decode("");
    public static final String stringConstant347 = StringDecoder.decode("");
    public static final String stringConstant348 = StringDecoder.decode("");
    public static final String stringConstant349 = StringDecoder.decode("");
    public static final String stringConstant350 = StringDecoder.decode("");

    public static final String stringConstant351 = StringDecoder.decode("");
    public static final String stringConstant352 = StringDecoder.decode("");
    public static final String stringConstant353 = StringDecoder.decode("");
    public static final String stringConstant354 = StringDecoder.decode("");
    public static final String stringConstant355 = StringDecoder.decode("");
    public static final String stringConstant356 = StringDecoder.decode("");
    public static final String stringConstant357 = StringDecoder.decode("");

    public static final String stringConstant358 = StringDecoder.decode("");
    public static final String stringConstant359 = StringDecoder.decode("");
    public static final String stringConstant360 = StringDecoder.decode("");
    public static final String stringConstant361 = StringDecoder.decode("");

    public static final String stringConstant362 = StringDecoder.decode("");
    public static final String stringConstant363 = StringDecoder.decode("");
    public static final String stringConstant364 = StringDecoder.decode("");

    public static final String stringConstant365 = StringDecoder.decode("");
    public static final String stringConstant366 = StringDecoder.decode("");
    public static final String stringConstant367 = StringDecoder.decode("");

    public static final String stringConstant368 = StringDecoder.decode("");
    public static final String stringConstant369 = StringDecoder.decode("");
    public static final String stringConstant370 = StringDecoder.decode("");
    public static final String stringConstant371 = StringDecoder.decode("");
    public static final String stringConstant372 = StringDecoder.decode("");

    public static final String stringConstant373 = StringDecoder.decode("");
    public static final String stringConstant374 = StringDecoder.decode("");
    public static final String stringConstant375 = StringDecoder.decode("");
    public static final String stringConstant376 = StringDecoder.decode("");
    public static final String stringConstant377 = StringDecoder.decode("");
    public static final String stringConstant378 = StringDecoder.decode("");

    public static final String stringConstant379 = StringDecoder.decode("");
    public static final String stringConstant380 = StringDecoder.decode("");
    public static final String stringConstant381 = StringDecoder.decode("");
    public static final String stringConstant382 = StringDecoder.decode("");
    public static final String stringConstant383 = StringDecoder.decode("");
    public static final String stringConstant384 = StringDecoder.decode("");

    public static final String stringConstant385 = StringDecoder.decode("");
    public static final String stringConstant386 = StringDecoder.decode("");
    public static final String stringConstant387 = StringDecoder.decode("");

    public static final String stringConstant388 = StringDecoder.decode("");
    public static final String stringConstant389 = StringDecoder.decode("");

    public static final String stringConstant390 = StringDecoder.decode("");
    public static final String stringConstant391 = StringDecoder.decode("");

    public static final String stringConstant392 = StringDecoder.decode("");
    public static final String stringConstant393 = StringDecoder.decode("");

    public static final String stringConstant394 = StringDecoder.decode("");
    public static final String stringConstant395 = StringDecoder.decode("");

    public static final String stringConstant396 = StringDecoder.decode("");
    public static final String stringConstant397 = StringDecoder.decode("");

    public static final String stringConstant398 = StringDecoder.decode("");
    public static final String stringConstant399 = StringDecoder.decode("");

    public static final String stringConstant400 = StringDecoder.decode("");
    public static final String stringConstant401 = StringDecoder.decode("");
    public static final String stringConstant402 = StringDecoder.decode("");

    public static final String stringConstant403 = StringDecoder.decode("");
    public static final String stringConstant404 = StringDecoder.decode("");

    public static final String stringConstant405 = StringDecoder.decode("");
    public static final String stringConstant406 = StringDecoder.decode("");
    public static final String stringConstant407 = StringDecoder.decode("");
    public static final String stringConstant408 = StringDecoder.decode("");
    public static final String stringConstant409 = StringDecoder.decode("");
    public static final String stringConstant410 = StringDecoder.decode("");
    public static final String stringConstant411 = StringDecoder.decode("");


}
