-- the Q&A administrator rows that askadminsave updates (internal and external e-learning)
INSERT INTO oa_tbl_elearnadmin (id, admin_emp_id, create_time) VALUES (1, '', NULL);
INSERT INTO bss_tbl_elearnadmin (id, admin_emp_id, create_time) VALUES (1, '', NULL);
