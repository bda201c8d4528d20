package com.fenvabex.libautosize;

public final class R {
    private R() {
    }

    public static final class string {

        public static final int app_name = 2131623985;

        public static final int base_dpi = 2131623991;

        private string() {
        }
    }

    public static final class dimen {

        public static final int base_dpi = 2131099731;

        public static final int qb_px_0 = 2131100219;

        public static final int qb_px_1 = 2131100220;

        public static final int qb_px_2 = 2131100331;

        public static final int qb_px_3 = 2131100442;

        public static final int qb_px_4 = 2131100553;

        public static final int qb_px_5 = 2131100664;

        public static final int qb_px_6 = 2131100775;

        public static final int qb_px_7 = 2131100886;

        public static final int qb_px_8 = 2131100918;

        public static final int qb_px_9 = 2131100929;

        public static final int qb_px_10 = 2131100221;

        public static final int qb_px_11 = 2131100232;

        public static final int qb_px_12 = 2131100243;

        public static final int qb_px_13 = 2131100254;

        public static final int qb_px_14 = 2131100265;

        public static final int qb_px_15 = 2131100276;

        public static final int qb_px_16 = 2131100287;

        public static final int qb_px_17 = 2131100298;

        public static final int qb_px_18 = 2131100309;

        public static final int qb_px_19 = 2131100320;

        public static final int qb_px_20 = 2131100332;

        public static final int qb_px_21 = 2131100343;

        public static final int qb_px_22 = 2131100354;

        public static final int qb_px_23 = 2131100365;

        public static final int qb_px_24 = 2131100376;

        public static final int qb_px_25 = 2131100387;

        public static final int qb_px_26 = 2131100398;

        public static final int qb_px_27 = 2131100409;

        public static final int qb_px_28 = 2131100420;

        public static final int qb_px_29 = 2131100431;

        public static final int qb_px_30 = 2131100443;

        public static final int qb_px_31 = 2131100454;

        public static final int qb_px_32 = 2131100465;

        public static final int qb_px_33 = 2131100476;

        public static final int qb_px_34 = 2131100487;

        public static final int qb_px_35 = 2131100498;

        public static final int qb_px_36 = 2131100509;

        public static final int qb_px_37 = 2131100520;

        public static final int qb_px_38 = 2131100531;

        public static final int qb_px_39 = 2131100542;

        public static final int qb_px_40 = 2131100554;

        public static final int qb_px_41 = 2131100565;

        public static final int qb_px_42 = 2131100576;

        public static final int qb_px_43 = 2131100587;

        public static final int qb_px_44 = 2131100598;

        public static final int qb_px_45 = 2131100609;

        public static final int qb_px_46 = 2131100620;

        public static final int qb_px_47 = 2131100631;

        public static final int qb_px_48 = 2131100642;

        public static final int qb_px_49 = 2131100653;

        public static final int qb_px_50 = 2131100665;

        public static final int qb_px_51 = 2131100676;

        public static final int qb_px_52 = 2131100687;

        public static final int qb_px_53 = 2131100698;

        public static final int qb_px_54 = 2131100709;

        public static final int qb_px_55 = 2131100720;

        public static final int qb_px_56 = 2131100731;

        public static final int qb_px_57 = 2131100742;

        public static final int qb_px_58 = 2131100753;

        public static final int qb_px_59 = 2131100764;

        public static final int qb_px_60 = 2131100776;

        public static final int qb_px_61 = 2131100787;

        public static final int qb_px_62 = 2131100798;

        public static final int qb_px_63 = 2131100809;

        public static final int qb_px_64 = 2131100820;

        public static final int qb_px_65 = 2131100831;

        public static final int qb_px_66 = 2131100842;

        public static final int qb_px_67 = 2131100853;

        public static final int qb_px_68 = 2131100864;

        public static final int qb_px_69 = 2131100875;

        public static final int qb_px_70 = 2131100887;

        public static final int qb_px_71 = 2131100898;

        public static final int qb_px_72 = 2131100909;

        public static final int qb_px_73 = 2131100911;

        public static final int qb_px_74 = 2131100912;

        public static final int qb_px_75 = 2131100913;

        public static final int qb_px_76 = 2131100914;

        public static final int qb_px_77 = 2131100915;

        public static final int qb_px_78 = 2131100916;

        public static final int qb_px_79 = 2131100917;

        public static final int qb_px_80 = 2131100919;

        public static final int qb_px_81 = 2131100920;

        public static final int qb_px_82 = 2131100921;

        public static final int qb_px_83 = 2131100922;

        public static final int qb_px_84 = 2131100923;

        public static final int qb_px_85 = 2131100924;

        public static final int qb_px_86 = 2131100925;

        public static final int qb_px_87 = 2131100926;

        public static final int qb_px_88 = 2131100927;

        public static final int qb_px_89 = 2131100928;

        public static final int qb_px_90 = 2131100930;

        public static final int qb_px_91 = 2131100931;

        public static final int qb_px_92 = 2131100932;

        public static final int qb_px_93 = 2131100933;

        public static final int qb_px_94 = 2131100934;

        public static final int qb_px_95 = 2131100935;

        public static final int qb_px_96 = 2131100936;

        public static final int qb_px_97 = 2131100937;

        public static final int qb_px_98 = 2131100938;

        public static final int qb_px_99 = 2131100939;

        public static final int qb_px_100 = 2131100222;

        public static final int qb_px_101 = 2131100223;

        public static final int qb_px_102 = 2131100224;

        public static final int qb_px_103 = 2131100225;

        public static final int qb_px_104 = 2131100226;

        public static final int qb_px_105 = 2131100227;

        public static final int qb_px_106 = 2131100228;

        public static final int qb_px_107 = 2131100229;

        public static final int qb_px_108 = 2131100230;

        public static final int qb_px_109 = 2131100231;

        public static final int qb_px_110 = 2131100233;

        public static final int qb_px_111 = 2131100234;

        public static final int qb_px_112 = 2131100235;

        public static final int qb_px_113 = 2131100236;

        public static final int qb_px_114 = 2131100237;

        public static final int qb_px_115 = 2131100238;

        public static final int qb_px_116 = 2131100239;

        public static final int qb_px_117 = 2131100240;

        public static final int qb_px_118 = 2131100241;

        public static final int qb_px_119 = 2131100242;

        public static final int qb_px_120 = 2131100244;

        public static final int qb_px_121 = 2131100245;

        public static final int qb_px_122 = 2131100246;

        public static final int qb_px_123 = 2131100247;

        public static final int qb_px_124 = 2131100248;

        public static final int qb_px_125 = 2131100249;

        public static final int qb_px_126 = 2131100250;

        public static final int qb_px_127 = 2131100251;

        public static final int qb_px_128 = 2131100252;

        public static final int qb_px_129 = 2131100253;

        public static final int qb_px_130 = 2131100255;

        public static final int qb_px_131 = 2131100256;

        public static final int qb_px_132 = 2131100257;

        public static final int qb_px_133 = 2131100258;

        public static final int qb_px_134 = 2131100259;

        public static final int qb_px_135 = 2131100260;

        public static final int qb_px_136 = 2131100261;

        public static final int qb_px_137 = 2131100262;

        public static final int qb_px_138 = 2131100263;

        public static final int qb_px_139 = 2131100264;

        public static final int qb_px_140 = 2131100266;

        public static final int qb_px_141 = 2131100267;

        public static final int qb_px_142 = 2131100268;

        public static final int qb_px_143 = 2131100269;

        public static final int qb_px_144 = 2131100270;

        public static final int qb_px_145 = 2131100271;

        public static final int qb_px_146 = 2131100272;

        public static final int qb_px_147 = 2131100273;

        public static final int qb_px_148 = 2131100274;

        public static final int qb_px_149 = 2131100275;

        public static final int qb_px_150 = 2131100277;

        public static final int qb_px_151 = 2131100278;

        public static final int qb_px_152 = 2131100279;

        public static final int qb_px_153 = 2131100280;

        public static final int qb_px_154 = 2131100281;

        public static final int qb_px_155 = 2131100282;

        public static final int qb_px_156 = 2131100283;

        public static final int qb_px_157 = 2131100284;

        public static final int qb_px_158 = 2131100285;

        public static final int qb_px_159 = 2131100286;

        public static final int qb_px_160 = 2131100288;

        public static final int qb_px_161 = 2131100289;

        public static final int qb_px_162 = 2131100290;

        public static final int qb_px_163 = 2131100291;

        public static final int qb_px_164 = 2131100292;

        public static final int qb_px_165 = 2131100293;

        public static final int qb_px_166 = 2131100294;

        public static final int qb_px_167 = 2131100295;

        public static final int qb_px_168 = 2131100296;

        public static final int qb_px_169 = 2131100297;

        public static final int qb_px_170 = 2131100299;

        public static final int qb_px_171 = 2131100300;

        public static final int qb_px_172 = 2131100301;

        public static final int qb_px_173 = 2131100302;

        public static final int qb_px_174 = 2131100303;

        public static final int qb_px_175 = 2131100304;

        public static final int qb_px_176 = 2131100305;

        public static final int qb_px_177 = 2131100306;

        public static final int qb_px_178 = 2131100307;

        public static final int qb_px_179 = 2131100308;

        public static final int qb_px_180 = 2131100310;

        public static final int qb_px_181 = 2131100311;

        public static final int qb_px_182 = 2131100312;

        public static final int qb_px_183 = 2131100313;

        public static final int qb_px_184 = 2131100314;

        public static final int qb_px_185 = 2131100315;

        public static final int qb_px_186 = 2131100316;

        public static final int qb_px_187 = 2131100317;

        public static final int qb_px_188 = 2131100318;

        public static final int qb_px_189 = 2131100319;

        public static final int qb_px_190 = 2131100321;

        public static final int qb_px_191 = 2131100322;

        public static final int qb_px_192 = 2131100323;

        public static final int qb_px_193 = 2131100324;

        public static final int qb_px_194 = 2131100325;

        public static final int qb_px_195 = 2131100326;

        public static final int qb_px_196 = 2131100327;

        public static final int qb_px_197 = 2131100328;

        public static final int qb_px_198 = 2131100329;

        public static final int qb_px_199 = 2131100330;

        public static final int qb_px_200 = 2131100333;

        public static final int qb_px_201 = 2131100334;

        public static final int qb_px_202 = 2131100335;

        public static final int qb_px_203 = 2131100336;

        public static final int qb_px_204 = 2131100337;

        public static final int qb_px_205 = 2131100338;

        public static final int qb_px_206 = 2131100339;

        public static final int qb_px_207 = 2131100340;

        public static final int qb_px_208 = 2131100341;

        public static final int qb_px_209 = 2131100342;

        public static final int qb_px_210 = 2131100344;

        public static final int qb_px_211 = 2131100345;

        public static final int qb_px_212 = 2131100346;

        public static final int qb_px_213 = 2131100347;

        public static final int qb_px_214 = 2131100348;

        public static final int qb_px_215 = 2131100349;

        public static final int qb_px_216 = 2131100350;

        public static final int qb_px_217 = 2131100351;

        public static final int qb_px_218 = 2131100352;

        public static final int qb_px_219 = 2131100353;

        public static final int qb_px_220 = 2131100355;

        public static final int qb_px_221 = 2131100356;

        public static final int qb_px_222 = 2131100357;

        public static final int qb_px_223 = 2131100358;

        public static final int qb_px_224 = 2131100359;

        public static final int qb_px_225 = 2131100360;

        public static final int qb_px_226 = 2131100361;

        public static final int qb_px_227 = 2131100362;

        public static final int qb_px_228 = 2131100363;

        public static final int qb_px_229 = 2131100364;

        public static final int qb_px_230 = 2131100366;

        public static final int qb_px_231 = 2131100367;

        public static final int qb_px_232 = 2131100368;

        public static final int qb_px_233 = 2131100369;

        public static final int qb_px_234 = 2131100370;

        public static final int qb_px_235 = 2131100371;

        public static final int qb_px_236 = 2131100372;

        public static final int qb_px_237 = 2131100373;

        public static final int qb_px_238 = 2131100374;

        public static final int qb_px_239 = 2131100375;

        public static final int qb_px_240 = 2131100377;

        public static final int qb_px_241 = 2131100378;

        public static final int qb_px_242 = 2131100379;

        public static final int qb_px_243 = 2131100380;

        public static final int qb_px_244 = 2131100381;

        public static final int qb_px_245 = 2131100382;

        public static final int qb_px_246 = 2131100383;

        public static final int qb_px_247 = 2131100384;

        public static final int qb_px_248 = 2131100385;

        public static final int qb_px_249 = 2131100386;

        public static final int qb_px_250 = 2131100388;

        public static final int qb_px_251 = 2131100389;

        public static final int qb_px_252 = 2131100390;

        public static final int qb_px_253 = 2131100391;

        public static final int qb_px_254 = 2131100392;

        public static final int qb_px_255 = 2131100393;

        public static final int qb_px_256 = 2131100394;

        public static final int qb_px_257 = 2131100395;

        public static final int qb_px_258 = 2131100396;

        public static final int qb_px_259 = 2131100397;

        public static final int qb_px_260 = 2131100399;

        public static final int qb_px_261 = 2131100400;

        public static final int qb_px_262 = 2131100401;

        public static final int qb_px_263 = 2131100402;

        public static final int qb_px_264 = 2131100403;

        public static final int qb_px_265 = 2131100404;

        public static final int qb_px_266 = 2131100405;

        public static final int qb_px_267 = 2131100406;

        public static final int qb_px_268 = 2131100407;

        public static final int qb_px_269 = 2131100408;

        public static final int qb_px_270 = 2131100410;

        public static final int qb_px_271 = 2131100411;

        public static final int qb_px_272 = 2131100412;

        public static final int qb_px_273 = 2131100413;

        public static final int qb_px_274 = 2131100414;

        public static final int qb_px_275 = 2131100415;

        public static final int qb_px_276 = 2131100416;

        public static final int qb_px_277 = 2131100417;

        public static final int qb_px_278 = 2131100418;

        public static final int qb_px_279 = 2131100419;

        public static final int qb_px_280 = 2131100421;

        public static final int qb_px_281 = 2131100422;

        public static final int qb_px_282 = 2131100423;

        public static final int qb_px_283 = 2131100424;

        public static final int qb_px_284 = 2131100425;

        public static final int qb_px_285 = 2131100426;

        public static final int qb_px_286 = 2131100427;

        public static final int qb_px_287 = 2131100428;

        public static final int qb_px_288 = 2131100429;

        public static final int qb_px_289 = 2131100430;

        public static final int qb_px_290 = 2131100432;

        public static final int qb_px_291 = 2131100433;

        public static final int qb_px_292 = 2131100434;

        public static final int qb_px_293 = 2131100435;

        public static final int qb_px_294 = 2131100436;

        public static final int qb_px_295 = 2131100437;

        public static final int qb_px_296 = 2131100438;

        public static final int qb_px_297 = 2131100439;

        public static final int qb_px_298 = 2131100440;

        public static final int qb_px_299 = 2131100441;

        public static final int qb_px_300 = 2131100444;

        public static final int qb_px_301 = 2131100445;

        public static final int qb_px_302 = 2131100446;

        public static final int qb_px_303 = 2131100447;

        public static final int qb_px_304 = 2131100448;

        public static final int qb_px_305 = 2131100449;

        public static final int qb_px_306 = 2131100450;

        public static final int qb_px_307 = 2131100451;

        public static final int qb_px_308 = 2131100452;

        public static final int qb_px_309 = 2131100453;

        public static final int qb_px_310 = 2131100455;

        public static final int qb_px_311 = 2131100456;

        public static final int qb_px_312 = 2131100457;

        public static final int qb_px_313 = 2131100458;

        public static final int qb_px_314 = 2131100459;

        public static final int qb_px_315 = 2131100460;

        public static final int qb_px_316 = 2131100461;

        public static final int qb_px_317 = 2131100462;

        public static final int qb_px_318 = 2131100463;

        public static final int qb_px_319 = 2131100464;

        public static final int qb_px_320 = 2131100466;

        public static final int qb_px_321 = 2131100467;

        public static final int qb_px_322 = 2131100468;

        public static final int qb_px_323 = 2131100469;

        public static final int qb_px_324 = 2131100470;

        public static final int qb_px_325 = 2131100471;

        public static final int qb_px_326 = 2131100472;

        public static final int qb_px_327 = 2131100473;

        public static final int qb_px_328 = 2131100474;

        public static final int qb_px_329 = 2131100475;

        public static final int qb_px_330 = 2131100477;

        public static final int qb_px_331 = 2131100478;

        public static final int qb_px_332 = 2131100479;

        public static final int qb_px_333 = 2131100480;

        public static final int qb_px_334 = 2131100481;

        public static final int qb_px_335 = 2131100482;

        public static final int qb_px_336 = 2131100483;

        public static final int qb_px_337 = 2131100484;

        public static final int qb_px_338 = 2131100485;

        public static final int qb_px_339 = 2131100486;

        public static final int qb_px_340 = 2131100488;

        public static final int qb_px_341 = 2131100489;

        public static final int qb_px_342 = 2131100490;

        public static final int qb_px_343 = 2131100491;

        public static final int qb_px_344 = 2131100492;

        public static final int qb_px_345 = 2131100493;

        public static final int qb_px_346 = 2131100494;

        public static final int qb_px_347 = 2131100495;

        public static final int qb_px_348 = 2131100496;

        public static final int qb_px_349 = 2131100497;

        public static final int qb_px_350 = 2131100499;

        public static final int qb_px_351 = 2131100500;

        public static final int qb_px_352 = 2131100501;

        public static final int qb_px_353 = 2131100502;

        public static final int qb_px_354 = 2131100503;

        public static final int qb_px_355 = 2131100504;

        public static final int qb_px_356 = 2131100505;

        public static final int qb_px_357 = 2131100506;

        public static final int qb_px_358 = 2131100507;

        public static final int qb_px_359 = 2131100508;

        public static final int qb_px_360 = 2131100510;

        public static final int qb_px_361 = 2131100511;

        public static final int qb_px_362 = 2131100512;

        public static final int qb_px_363 = 2131100513;

        public static final int qb_px_364 = 2131100514;

        public static final int qb_px_365 = 2131100515;

        public static final int qb_px_366 = 2131100516;

        public static final int qb_px_367 = 2131100517;

        public static final int qb_px_368 = 2131100518;

        public static final int qb_px_369 = 2131100519;

        public static final int qb_px_370 = 2131100521;

        public static final int qb_px_371 = 2131100522;

        public static final int qb_px_372 = 2131100523;

        public static final int qb_px_373 = 2131100524;

        public static final int qb_px_374 = 2131100525;

        public static final int qb_px_375 = 2131100526;

        public static final int qb_px_376 = 2131100527;

        public static final int qb_px_377 = 2131100528;

        public static final int qb_px_378 = 2131100529;

        public static final int qb_px_379 = 2131100530;

        public static final int qb_px_380 = 2131100532;

        public static final int qb_px_381 = 2131100533;

        public static final int qb_px_382 = 2131100534;

        public static final int qb_px_383 = 2131100535;

        public static final int qb_px_384 = 2131100536;

        public static final int qb_px_385 = 2131100537;

        public static final int qb_px_386 = 2131100538;

        public static final int qb_px_387 = 2131100539;

        public static final int qb_px_388 = 2131100540;

        public static final int qb_px_389 = 2131100541;

        public static final int qb_px_390 = 2131100543;

        public static final int qb_px_391 = 2131100544;

        public static final int qb_px_392 = 2131100545;

        public static final int qb_px_393 = 2131100546;

        public static final int qb_px_394 = 2131100547;

        public static final int qb_px_395 = 2131100548;

        public static final int qb_px_396 = 2131100549;

        public static final int qb_px_397 = 2131100550;

        public static final int qb_px_398 = 2131100551;

        public static final int qb_px_399 = 2131100552;

        public static final int qb_px_400 = 2131100555;

        public static final int qb_px_401 = 2131100556;

        public static final int qb_px_402 = 2131100557;

        public static final int qb_px_403 = 2131100558;

        public static final int qb_px_404 = 2131100559;

        public static final int qb_px_405 = 2131100560;

        public static final int qb_px_406 = 2131100561;

        public static final int qb_px_407 = 2131100562;

        public static final int qb_px_408 = 2131100563;

        public static final int qb_px_409 = 2131100564;

        public static final int qb_px_410 = 2131100566;

        public static final int qb_px_411 = 2131100567;

        public static final int qb_px_412 = 2131100568;

        public static final int qb_px_413 = 2131100569;

        public static final int qb_px_414 = 2131100570;

        public static final int qb_px_415 = 2131100571;

        public static final int qb_px_416 = 2131100572;

        public static final int qb_px_417 = 2131100573;

        public static final int qb_px_418 = 2131100574;

        public static final int qb_px_419 = 2131100575;

        public static final int qb_px_420 = 2131100577;

        public static final int qb_px_421 = 2131100578;

        public static final int qb_px_422 = 2131100579;

        public static final int qb_px_423 = 2131100580;

        public static final int qb_px_424 = 2131100581;

        public static final int qb_px_425 = 2131100582;

        public static final int qb_px_426 = 2131100583;

        public static final int qb_px_427 = 2131100584;

        public static final int qb_px_428 = 2131100585;

        public static final int qb_px_429 = 2131100586;

        public static final int qb_px_430 = 2131100588;

        public static final int qb_px_431 = 2131100589;

        public static final int qb_px_432 = 2131100590;

        public static final int qb_px_433 = 2131100591;

        public static final int qb_px_434 = 2131100592;

        public static final int qb_px_435 = 2131100593;

        public static final int qb_px_436 = 2131100594;

        public static final int qb_px_437 = 2131100595;

        public static final int qb_px_438 = 2131100596;

        public static final int qb_px_439 = 2131100597;

        public static final int qb_px_440 = 2131100599;

        public static final int qb_px_441 = 2131100600;

        public static final int qb_px_442 = 2131100601;

        public static final int qb_px_443 = 2131100602;

        public static final int qb_px_444 = 2131100603;

        public static final int qb_px_445 = 2131100604;

        public static final int qb_px_446 = 2131100605;

        public static final int qb_px_447 = 2131100606;

        public static final int qb_px_448 = 2131100607;

        public static final int qb_px_449 = 2131100608;

        public static final int qb_px_450 = 2131100610;

        public static final int qb_px_451 = 2131100611;

        public static final int qb_px_452 = 2131100612;

        public static final int qb_px_453 = 2131100613;

        public static final int qb_px_454 = 2131100614;

        public static final int qb_px_455 = 2131100615;

        public static final int qb_px_456 = 2131100616;

        public static final int qb_px_457 = 2131100617;

        public static final int qb_px_458 = 2131100618;

        public static final int qb_px_459 = 2131100619;

        public static final int qb_px_460 = 2131100621;

        public static final int qb_px_461 = 2131100622;

        public static final int qb_px_462 = 2131100623;

        public static final int qb_px_463 = 2131100624;

        public static final int qb_px_464 = 2131100625;

        public static final int qb_px_465 = 2131100626;

        public static final int qb_px_466 = 2131100627;

        public static final int qb_px_467 = 2131100628;

        public static final int qb_px_468 = 2131100629;

        public static final int qb_px_469 = 2131100630;

        public static final int qb_px_470 = 2131100632;

        public static final int qb_px_471 = 2131100633;

        public static final int qb_px_472 = 2131100634;

        public static final int qb_px_473 = 2131100635;

        public static final int qb_px_474 = 2131100636;

        public static final int qb_px_475 = 2131100637;

        public static final int qb_px_476 = 2131100638;

        public static final int qb_px_477 = 2131100639;

        public static final int qb_px_478 = 2131100640;

        public static final int qb_px_479 = 2131100641;

        public static final int qb_px_480 = 2131100643;

        public static final int qb_px_481 = 2131100644;

        public static final int qb_px_482 = 2131100645;

        public static final int qb_px_483 = 2131100646;

        public static final int qb_px_484 = 2131100647;

        public static final int qb_px_485 = 2131100648;

        public static final int qb_px_486 = 2131100649;

        public static final int qb_px_487 = 2131100650;

        public static final int qb_px_488 = 2131100651;

        public static final int qb_px_489 = 2131100652;

        public static final int qb_px_490 = 2131100654;

        public static final int qb_px_491 = 2131100655;

        public static final int qb_px_492 = 2131100656;

        public static final int qb_px_493 = 2131100657;

        public static final int qb_px_494 = 2131100658;

        public static final int qb_px_495 = 2131100659;

        public static final int qb_px_496 = 2131100660;

        public static final int qb_px_497 = 2131100661;

        public static final int qb_px_498 = 2131100662;

        public static final int qb_px_499 = 2131100663;

        public static final int qb_px_500 = 2131100666;

        public static final int qb_px_501 = 2131100667;

        public static final int qb_px_502 = 2131100668;

        public static final int qb_px_503 = 2131100669;

        public static final int qb_px_504 = 2131100670;

        public static final int qb_px_505 = 2131100671;

        public static final int qb_px_506 = 2131100672;

        public static final int qb_px_507 = 2131100673;

        public static final int qb_px_508 = 2131100674;

        public static final int qb_px_509 = 2131100675;

        public static final int qb_px_510 = 2131100677;

        public static final int qb_px_511 = 2131100678;

        public static final int qb_px_512 = 2131100679;

        public static final int qb_px_513 = 2131100680;

        public static final int qb_px_514 = 2131100681;

        public static final int qb_px_515 = 2131100682;

        public static final int qb_px_516 = 2131100683;

        public static final int qb_px_517 = 2131100684;

        public static final int qb_px_518 = 2131100685;

        public static final int qb_px_519 = 2131100686;

        public static final int qb_px_520 = 2131100688;

        public static final int qb_px_521 = 2131100689;

        public static final int qb_px_522 = 2131100690;

        public static final int qb_px_523 = 2131100691;

        public static final int qb_px_524 = 2131100692;

        public static final int qb_px_525 = 2131100693;

        public static final int qb_px_526 = 2131100694;

        public static final int qb_px_527 = 2131100695;

        public static final int qb_px_528 = 2131100696;

        public static final int qb_px_529 = 2131100697;

        public static final int qb_px_530 = 2131100699;

        public static final int qb_px_531 = 2131100700;

        public static final int qb_px_532 = 2131100701;

        public static final int qb_px_533 = 2131100702;

        public static final int qb_px_534 = 2131100703;

        public static final int qb_px_535 = 2131100704;

        public static final int qb_px_536 = 2131100705;

        public static final int qb_px_537 = 2131100706;

        public static final int qb_px_538 = 2131100707;

        public static final int qb_px_539 = 2131100708;

        public static final int qb_px_540 = 2131100710;

        public static final int qb_px_541 = 2131100711;

        public static final int qb_px_542 = 2131100712;

        public static final int qb_px_543 = 2131100713;

        public static final int qb_px_544 = 2131100714;

        public static final int qb_px_545 = 2131100715;

        public static final int qb_px_546 = 2131100716;

        public static final int qb_px_547 = 2131100717;

        public static final int qb_px_548 = 2131100718;

        public static final int qb_px_549 = 2131100719;

        public static final int qb_px_550 = 2131100721;

        public static final int qb_px_551 = 2131100722;

        public static final int qb_px_552 = 2131100723;

        public static final int qb_px_553 = 2131100724;

        public static final int qb_px_554 = 2131100725;

        public static final int qb_px_555 = 2131100726;

        public static final int qb_px_556 = 2131100727;

        public static final int qb_px_557 = 2131100728;

        public static final int qb_px_558 = 2131100729;

        public static final int qb_px_559 = 2131100730;

        public static final int qb_px_560 = 2131100732;

        public static final int qb_px_561 = 2131100733;

        public static final int qb_px_562 = 2131100734;

        public static final int qb_px_563 = 2131100735;

        public static final int qb_px_564 = 2131100736;

        public static final int qb_px_565 = 2131100737;

        public static final int qb_px_566 = 2131100738;

        public static final int qb_px_567 = 2131100739;

        public static final int qb_px_568 = 2131100740;

        public static final int qb_px_569 = 2131100741;

        public static final int qb_px_570 = 2131100743;

        public static final int qb_px_571 = 2131100744;

        public static final int qb_px_572 = 2131100745;

        public static final int qb_px_573 = 2131100746;

        public static final int qb_px_574 = 2131100747;

        public static final int qb_px_575 = 2131100748;

        public static final int qb_px_576 = 2131100749;

        public static final int qb_px_577 = 2131100750;

        public static final int qb_px_578 = 2131100751;

        public static final int qb_px_579 = 2131100752;

        public static final int qb_px_580 = 2131100754;

        public static final int qb_px_581 = 2131100755;

        public static final int qb_px_582 = 2131100756;

        public static final int qb_px_583 = 2131100757;

        public static final int qb_px_584 = 2131100758;

        public static final int qb_px_585 = 2131100759;

        public static final int qb_px_586 = 2131100760;

        public static final int qb_px_587 = 2131100761;

        public static final int qb_px_588 = 2131100762;

        public static final int qb_px_589 = 2131100763;

        public static final int qb_px_590 = 2131100765;

        public static final int qb_px_591 = 2131100766;

        public static final int qb_px_592 = 2131100767;

        public static final int qb_px_593 = 2131100768;

        public static final int qb_px_594 = 2131100769;

        public static final int qb_px_595 = 2131100770;

        public static final int qb_px_596 = 2131100771;

        public static final int qb_px_597 = 2131100772;

        public static final int qb_px_598 = 2131100773;

        public static final int qb_px_599 = 2131100774;

        public static final int qb_px_600 = 2131100777;

        public static final int qb_px_601 = 2131100778;

        public static final int qb_px_602 = 2131100779;

        public static final int qb_px_603 = 2131100780;

        public static final int qb_px_604 = 2131100781;

        public static final int qb_px_605 = 2131100782;

        public static final int qb_px_606 = 2131100783;

        public static final int qb_px_607 = 2131100784;

        public static final int qb_px_608 = 2131100785;

        public static final int qb_px_609 = 2131100786;

        public static final int qb_px_610 = 2131100788;

        public static final int qb_px_611 = 2131100789;

        public static final int qb_px_612 = 2131100790;

        public static final int qb_px_613 = 2131100791;

        public static final int qb_px_614 = 2131100792;

        public static final int qb_px_615 = 2131100793;

        public static final int qb_px_616 = 2131100794;

        public static final int qb_px_617 = 2131100795;

        public static final int qb_px_618 = 2131100796;

        public static final int qb_px_619 = 2131100797;

        public static final int qb_px_620 = 2131100799;

        public static final int qb_px_621 = 2131100800;

        public static final int qb_px_622 = 2131100801;

        public static final int qb_px_623 = 2131100802;

        public static final int qb_px_624 = 2131100803;

        public static final int qb_px_625 = 2131100804;

        public static final int qb_px_626 = 2131100805;

        public static final int qb_px_627 = 2131100806;

        public static final int qb_px_628 = 2131100807;

        public static final int qb_px_629 = 2131100808;

        public static final int qb_px_630 = 2131100810;

        public static final int qb_px_631 = 2131100811;

        public static final int qb_px_632 = 2131100812;

        public static final int qb_px_633 = 2131100813;

        public static final int qb_px_634 = 2131100814;

        public static final int qb_px_635 = 2131100815;

        public static final int qb_px_636 = 2131100816;

        public static final int qb_px_637 = 2131100817;

        public static final int qb_px_638 = 2131100818;

        public static final int qb_px_639 = 2131100819;

        public static final int qb_px_640 = 2131100821;

        public static final int qb_px_641 = 2131100822;

        public static final int qb_px_642 = 2131100823;

        public static final int qb_px_643 = 2131100824;

        public static final int qb_px_644 = 2131100825;

        public static final int qb_px_645 = 2131100826;

        public static final int qb_px_646 = 2131100827;

        public static final int qb_px_647 = 2131100828;

        public static final int qb_px_648 = 2131100829;

        public static final int qb_px_649 = 2131100830;

        public static final int qb_px_650 = 2131100832;

        public static final int qb_px_651 = 2131100833;

        public static final int qb_px_652 = 2131100834;

        public static final int qb_px_653 = 2131100835;

        public static final int qb_px_654 = 2131100836;

        public static final int qb_px_655 = 2131100837;

        public static final int qb_px_656 = 2131100838;

        public static final int qb_px_657 = 2131100839;

        public static final int qb_px_658 = 2131100840;

        public static final int qb_px_659 = 2131100841;

        public static final int qb_px_660 = 2131100843;

        public static final int qb_px_661 = 2131100844;

        public static final int qb_px_662 = 2131100845;

        public static final int qb_px_663 = 2131100846;

        public static final int qb_px_664 = 2131100847;

        public static final int qb_px_665 = 2131100848;

        public static final int qb_px_666 = 2131100849;

        public static final int qb_px_667 = 2131100850;

        public static final int qb_px_668 = 2131100851;

        public static final int qb_px_669 = 2131100852;

        public static final int qb_px_670 = 2131100854;

        public static final int qb_px_671 = 2131100855;

        public static final int qb_px_672 = 2131100856;

        public static final int qb_px_673 = 2131100857;

        public static final int qb_px_674 = 2131100858;

        public static final int qb_px_675 = 2131100859;

        public static final int qb_px_676 = 2131100860;

        public static final int qb_px_677 = 2131100861;

        public static final int qb_px_678 = 2131100862;

        public static final int qb_px_679 = 2131100863;

        public static final int qb_px_680 = 2131100865;

        public static final int qb_px_681 = 2131100866;

        public static final int qb_px_682 = 2131100867;

        public static final int qb_px_683 = 2131100868;

        public static final int qb_px_684 = 2131100869;

        public static final int qb_px_685 = 2131100870;

        public static final int qb_px_686 = 2131100871;

        public static final int qb_px_687 = 2131100872;

        public static final int qb_px_688 = 2131100873;

        public static final int qb_px_689 = 2131100874;

        public static final int qb_px_690 = 2131100876;

        public static final int qb_px_691 = 2131100877;

        public static final int qb_px_692 = 2131100878;

        public static final int qb_px_693 = 2131100879;

        public static final int qb_px_694 = 2131100880;

        public static final int qb_px_695 = 2131100881;

        public static final int qb_px_696 = 2131100882;

        public static final int qb_px_697 = 2131100883;

        public static final int qb_px_698 = 2131100884;

        public static final int qb_px_699 = 2131100885;

        public static final int qb_px_700 = 2131100888;

        public static final int qb_px_701 = 2131100889;

        public static final int qb_px_702 = 2131100890;

        public static final int qb_px_703 = 2131100891;

        public static final int qb_px_704 = 2131100892;

        public static final int qb_px_705 = 2131100893;

        public static final int qb_px_706 = 2131100894;

        public static final int qb_px_707 = 2131100895;

        public static final int qb_px_708 = 2131100896;

        public static final int qb_px_709 = 2131100897;

        public static final int qb_px_710 = 2131100899;

        public static final int qb_px_711 = 2131100900;

        public static final int qb_px_712 = 2131100901;

        public static final int qb_px_713 = 2131100902;

        public static final int qb_px_714 = 2131100903;

        public static final int qb_px_715 = 2131100904;

        public static final int qb_px_716 = 2131100905;

        public static final int qb_px_717 = 2131100906;

        public static final int qb_px_718 = 2131100907;

        public static final int qb_px_719 = 2131100908;

        public static final int qb_px_720 = 2131100910;

        private dimen() {
        }
    }

}
